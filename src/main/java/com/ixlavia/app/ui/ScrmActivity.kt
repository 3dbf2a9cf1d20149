/*
 * Screen opened through startActivity with the caller's JSON string stored unparsed as the
 * "jsonStr" extra; it shows its layout and closes on the title bar's left button.
 */
package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.R
import com.ixlavia.base.BaseActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * SCRM页面，jsonStr 为网页传来的参数
 */
class ScrmActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, jsonStr: String) {
            val intent = Intent(context, ScrmActivity::class.java)
            intent.putExtra("jsonStr", jsonStr)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_scrm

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
