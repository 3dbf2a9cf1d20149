/*
 * Shows one IM session with the account passed as chat_account_id and sends plain text messages
 * into it. The session type comes from the overridable sessionType, so a subclass can reuse the
 * same screen for another kind of session. initData loads up to 100 past messages, and each sent
 * message is appended locally right after it is handed to the SDK. onResume and onPause write and
 * clear BaseConstants.chatId to mark the session that is on screen.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.ui.adapter.ChatMessageAdapter
import com.ixlavia.base.BaseActivity
import com.ixlavia.base.BaseConstants
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * IM 单聊页面（XKitRouter 的 p2p 页面），chat_account_id 为对方账号, chat_account 为对方资料 (可无):
 * 会话的消息, 发送文字消息
 */
open class ChatPersonalActivity : BaseActivity() {

    protected open val sessionType = SessionTypeEnum.P2P

    /**
     * A missing extra becomes an empty string, so the message builders and chatId always receive a
     * non-null account.
     */
    protected val accountId by lazy { intent.getStringExtra("chat_account_id") ?: "" }

    private val mAdapter by lazy { ChatMessageAdapter() }

    override fun setLayoutId(): Int = R.layout.activity_personal_chat

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        // The title shows the other side's name when the opener hands it over, else the account.
        val name = (intent.getSerializableExtra("chat_account") as? UserInfo)?.name
        // A non-empty name from the passed UserInfo wins; no UserInfo or an empty name falls back
        // to accountId, and if that is empty too the title bar keeps the text from the layout.
        val title = if (name.isNullOrEmpty()) accountId else name
        if (title.isNotEmpty()) {
            findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = title
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<TextView>(R.id.tvSend).setOnClickListener {
            val input = findViewById<EditText>(R.id.etMessage)
            val text = input.text.toString().trim()
            if (text.isEmpty()) {
                return@setOnClickListener
            }
            // The message is built, sent with resend false and added to the adapter without
            // waiting for a send result, so it shows at once; the list then scrolls to its last
            // row, which is this message.
            val message = MessageBuilder.createTextMessage(accountId, sessionType, text)
            NIMClient.getService(MsgService::class.java).sendMessage(message, false)
            mAdapter.addData(message)
            findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(mAdapter.itemCount - 1)
            input.setText("")
        }
    }

    override fun initData() {
        // An empty message stamped with the current time is the anchor, so QUERY_OLD with limit
        // 100 asks for up to 100 messages older than now, and the adapter list is replaced with
        // whatever comes back.
        val anchor = MessageBuilder.createEmptyMessage(accountId, sessionType, System.currentTimeMillis())
        mAdapter.setList(
            NIMClient.getService(MsgService::class.java)
                .queryMessageListExBlock(anchor, QueryDirectionEnum.QUERY_OLD, 100, true)
        )
    }

    // 打开的会话: 它的新消息不再弹出通知 (Main2Activity, CeCollegeActivity)
    override fun onResume() {
        super.onResume()
        BaseConstants.chatId = accountId
    }

    override fun onPause() {
        super.onPause()
        // chatId is cleared only while it still holds this session's account, so a value written
        // by another page since onResume is left alone.
        if (BaseConstants.chatId == accountId) {
            BaseConstants.chatId = null
        }
    }
}
