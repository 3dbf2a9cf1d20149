/*
 * Shows the details of one activity described by a JSON string from the caller. mStudyTypeBean is
 * parsed from the "json" extra; initData sends its four ids to getActivityDetail, with an exam
 * flag that is true only when classroomType equals "EXAM". The observer fills in the name, the
 * time range and mUrl, which the confirm button opens in CustomWebActivity.
 */
package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.allen.library.SuperButton
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.StudyTypeBean
import com.ixlavia.app.data.bean.body.ActivityDetailBody
import com.ixlavia.app.data.vm.OtherCourseViewModel
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 非课堂课程的学习，json 为网页传来的课程信息：笔试、面试（classroomType 为 EXAM）或测评活动的详情，
 * 进入时打开活动页面
 */
class OtherCourseActivity : BaseVMActivity<OtherCourseViewModel>() {

    companion object {
        //笔试、面试类的活动
        private const val EXAM = "EXAM"

        fun startActivity(context: Context, json: String) {
            val intent = Intent(context, OtherCourseActivity::class.java)
            intent.putExtra("json", json)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Parsed once, on first access in initView, and initData reads the same instance.
     */
    private val mStudyTypeBean by lazy { GsonUtils.fromJson(intent.getStringExtra("json"), StudyTypeBean::class.java) }
    /**
     * Stays null until a detail arrives, and stays null if the detail has no url.
     */
    private var mUrl: String? = null

    override fun initVM() = getViewModel<OtherCourseViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_other_course

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        mStudyTypeBean.courseName?.let { findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = it }
        findViewById<SuperButton>(R.id.sbSure).setOnClickListener {
            // Before the detail loads, or when it has no url, the tap shows a not-open toast
            // instead of opening a page.
            mUrl?.let { CustomWebActivity.startActivity(this, it) } ?: showToast("活动暂未开放")
        }
    }

    override fun initData() {
        val bean = mStudyTypeBean
        mViewModel.getActivityDetail(
            bean.classroomType == EXAM,
            ActivityDetailBody(bean.activityId, bean.activityContentId, bean.classId, bean.studentId)
        )
    }

    override fun startObserve() {
        mViewModel.mActivityDetailStatus.observe(this) {
            if (it.showLoading) showProgressDialog() else dismissProgressDialog()
            it.showSuccess?.let { detail ->
                mUrl = detail.url
                findViewById<TextView>(R.id.tvActiveName).text = detail.activityName
                // A missing time prints as empty, so a start of "09:00" with no end shows "09:00 至
                // ".
                findViewById<TextView>(R.id.tvTime).text = "${detail.startTime.orEmpty()} 至 ${detail.endTime.orEmpty()}"
            }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
    }
}
