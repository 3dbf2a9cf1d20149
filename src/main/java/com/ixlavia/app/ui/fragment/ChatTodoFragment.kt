package com.ixlavia.app.ui.fragment

import android.widget.TextView
import com.ixlavia.app.R
import com.ixlavia.base.BaseFragment
import com.netease.yunxin.kit.corekit.route.XKitRouter

/**
 * 消息页签：进入 IM 会话列表（WelcomeActivity 注册的会话页面路由）
 */
class ChatTodoFragment : BaseFragment() {

    override fun setLayoutResId(): Int = R.layout.fragment_chat_todo

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tvConversation).setOnClickListener {
            XKitRouter.withKey("imkit://conversation/conversation.fun.page")
                .withContext(requireActivity())
                .navigate()
        }
    }

    override fun initData() {
    }
}
