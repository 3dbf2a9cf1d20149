/*
 * Shows one activity content for study: its name and page come from getUserActivityContentDetail,
 * and the learner's progress comes from getReportRecord. Both requests start together in initData,
 * using the intent extras and the current user id, and each fills its own view when its status
 * reports success. The WebView that shows the page is destroyed in onDestroy.
 */
package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.vm.CourseTwoViewModel
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.tencent.smtt.sdk.WebView
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 活动内容的学习：用户的活动内容（名称，内容页面）及其学习上报记录（进度）
 */
class CourseTwoActivity : BaseVMActivity<CourseTwoViewModel>() {

    companion object {
        /**
         * Every argument may be null; extra reads null values back as empty strings, so the
         * requests always get non-null ids.
         */
        fun startActivity(context: Context, activityContentId: String?, activityId: String?, classId: String?, studyType: String?, contentId: String?) {
            val intent = Intent(context, CourseTwoActivity::class.java)
            intent.putExtra("activityContentId", activityContentId)
            intent.putExtra("activityId", activityId)
            intent.putExtra("classId", classId)
            intent.putExtra("studyType", studyType)
            intent.putExtra("contentId", contentId)
            ActivityUtils.startActivity(intent)
        }
    }

    private fun extra(name: String) = intent.getStringExtra(name).orEmpty()

    override fun initVM() = getViewModel<CourseTwoViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_course_two

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
    }

    override fun initData() {
        val userId = com.ixlavia.base.getUserId()
        mViewModel.getUserActivityContentDetail(extra("activityContentId"), extra("activityId"), extra("classId"), userId)
        // This request takes contentId and studyType, which the detail request does not, while
        // only the detail request takes classId.
        mViewModel.getReportRecord(extra("activityContentId"), extra("activityId"), extra("contentId"), extra("studyType"), userId)
    }

    override fun startObserve() {
        mViewModel.mContentDetailStatus.observe(this) {
            if (it.showLoading) showProgressDialog() else dismissProgressDialog()
            it.showSuccess?.let { detail ->
                findViewById<TextView>(R.id.tvCourseName).text = detail.contentName
                // A null url leaves the web view blank while the content name is still shown.
                detail.url?.let { url -> findViewById<WebView>(R.id.webView).loadUrl(url) }
            }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
        mViewModel.mReportRecordStatus.observe(this) {
            // Example: progress 40 shows 学习进度：40%, and a null progress shows 0%. This observer
            // handles success only, so a failed progress request leaves the view unchanged.
            it.showSuccess?.let { record ->
                findViewById<TextView>(R.id.tvProgress).text = "学习进度：${record.progress ?: 0}%"
            }
        }
    }

    override fun onDestroy() {
        // The web view is destroyed before super.onDestroy() runs.
        findViewById<WebView>(R.id.webView).destroy()
        super.onDestroy()
    }
}
