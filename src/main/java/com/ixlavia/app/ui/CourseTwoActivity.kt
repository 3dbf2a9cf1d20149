package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.R
import com.ixlavia.base.BaseActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * 活动内容的学习
 */
class CourseTwoActivity : BaseActivity() {

    companion object {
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

    override fun setLayoutId(): Int = R.layout.activity_course_two

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
    }

    override fun initData() {
    }
}
