package com.ixlavia.app.ui

import android.os.Bundle
import com.ixlavia.app.R
import com.ixlavia.base.BaseActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * IM 会话列表（XKitRouter 的会话页面）
 */
class ChatListActivity : BaseActivity() {
    override fun setLayoutId(): Int = R.layout.activity_chat_list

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
