package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.R
import com.ixlavia.base.BaseActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * 非课堂课程的学习，json 为网页传来的课程信息
 */
class OtherCourseActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, json: String) {
            val intent = Intent(context, OtherCourseActivity::class.java)
            intent.putExtra("json", json)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_other_course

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
