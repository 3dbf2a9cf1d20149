/*
 * Binds a goods message by writing a fixed prefix plus the name field from its attachment JSON
 * into the item view.
 */
package com.ixlavia.app.view

import android.view.View
import android.widget.TextView
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.ui.view.ChatBaseMessageViewHolder

/**
 * 商品消息的气泡：显示“[商品]”与商品名称
 */
class GoodsViewHolder(itemView: View) : ChatBaseMessageViewHolder(itemView) {

    override fun bindData(message: IMMessage) {
        // Other attachment types are left untouched; a missing name yields an empty string from
        // optString.
        val attachment = message.attachment as? GoodsAttachment ?: return
        (itemView as? TextView)?.text = "[商品]" + attachment.data.optString("name")
    }
}
