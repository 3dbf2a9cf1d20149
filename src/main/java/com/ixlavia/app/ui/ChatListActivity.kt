/*
 * Shows the recent IM conversations kept by the NIM message service and routes a tapped one to the
 * team or p2p chat page through XKitRouter. initData rebuilds the whole list from
 * queryRecentContactsBlock, whose return value is used directly, and runs on every onResume and on
 * every refresh_custom_conversation event. The loading layout switches between its empty state and
 * its content according to the list size.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.ui.adapter.ConversationAdapter
import com.ixlavia.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import ezy.ui.layout.LoadingLayout

/**
 * IM 会话列表（XKitRouter 的会话页面）: 最近的会话, 点一条进入单聊或群聊
 */
class ChatListActivity : BaseActivity() {

    private val mAdapter by lazy { ConversationAdapter() }

    override fun setLayoutId(): Int = R.layout.activity_chat_list

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        findViewById<LoadingLayout>(R.id.loading).setEmptyText("暂无会话")
        mAdapter.setOnItemClickListener { _, _, position ->
            val contact = mAdapter.getItem(position)
            // Only team sessions open the team chat page; every other session type, P2P included,
            // goes to the p2p page, and both receive the contact id as chat_account_id.
            val key = if (contact.sessionType == SessionTypeEnum.Team) {
                "imkit://chat/teamChat.fun.page"
            } else {
                "imkit://chat/p2pChat.fun.page"
            }
            XKitRouter.withKey(key)
                .withParam("chat_account_id", contact.contactId)
                .withContext(this)
                .navigate()
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // 收到新消息时 (Main2Activity, CeCollegeActivity) 刷新
        LiveEventBus.get("refresh_custom_conversation", Boolean::class.java).observe(this) {
            // The observer is bound to this activity's lifecycle and ignores the Boolean payload,
            // so any post reloads the list.
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        // 从聊天页返回时显示最新的消息
        initData()
    }

    override fun initData() {
        val contacts = NIMClient.getService(MsgService::class.java).queryRecentContactsBlock()
        mAdapter.setList(contacts)
        // setList runs before the empty check, so an empty result also clears rows left from an
        // earlier load.
        if (contacts.isEmpty()) {
            findViewById<LoadingLayout>(R.id.loading).showEmpty()
        } else {
            findViewById<LoadingLayout>(R.id.loading).showContent()
        }
    }
}
