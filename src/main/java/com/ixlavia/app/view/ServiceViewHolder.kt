/*
 * Binds a service message by writing a fixed prefix plus the title field from its attachment JSON
 * into the item view.
 */
package com.ixlavia.app.view

import android.view.View
import android.widget.TextView
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.ui.view.ChatBaseMessageViewHolder

/**
 * 服务号消息的气泡：显示“[服务通知]”与标题
 */
class ServiceViewHolder(itemView: View) : ChatBaseMessageViewHolder(itemView) {

    override fun bindData(message: IMMessage) {
        // Other attachment types are left untouched; a missing title yields an empty string from
        // optString.
        val attachment = message.attachment as? ServiceAttachment ?: return
        (itemView as? TextView)?.text = "[服务通知]" + attachment.data.optString("title")
    }
}
