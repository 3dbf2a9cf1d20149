/*
 * Binds IM messages as text bubbles, with alignment and background color chosen by message
 * direction.
 */
package com.ixlavia.app.ui.adapter

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 聊天消息: 自己发的靠右 (浅蓝), 收到的靠左 (白色).
 */
class ChatMessageAdapter : BaseQuickAdapter<IMMessage, BaseViewHolder>(R.layout.item_chat_message) {
    override fun convert(holder: BaseViewHolder, item: IMMessage) {
        // Only MsgDirectionEnum.Out counts as sent by the user; any other direction is laid out as
        // received.
        val out = item.direct == MsgDirectionEnum.Out
        holder.getView<LinearLayout>(R.id.llMessage).gravity = if (out) Gravity.END else Gravity.START
        holder.setText(R.id.tvContent, item.content)
        holder.setBackgroundColor(R.id.tvContent, if (out) Color.parseColor("#D6E8FF") else Color.WHITE)
    }
}
