package com.ixlavia.app.ui

import android.os.Bundle
import com.ixlavia.app.R
import com.ixlavia.base.BaseActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * IM 单聊页面（XKitRouter 的 p2p 页面），chat_account_id 为对方账号
 */
class ChatPersonalActivity : BaseActivity() {
    override fun setLayoutId(): Int = R.layout.activity_chat_personal

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        // The title shows the account the router hands over, when there is one.
        val accountId = intent.getStringExtra("chat_account_id")
        if (!accountId.isNullOrEmpty()) {
            findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = accountId
        }
    }

    override fun initData() {
    }
}
