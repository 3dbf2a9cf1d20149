package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.R
import com.ixlavia.base.BaseActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * 服务号消息，标题为服务号名称
 */
class ServiceAccountMessageActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, sessionId: String?, fromNick: String?) {
            val intent = Intent(context, ServiceAccountMessageActivity::class.java)
            intent.putExtra("sessionId", sessionId)
            intent.putExtra("fromNick", fromNick)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_service_account_message

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        // The title is the service account's name when the message carries one.
        val fromNick = intent.getStringExtra("fromNick")
        if (!fromNick.isNullOrEmpty()) {
            findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = fromNick
        }
    }

    override fun initData() {
    }
}
