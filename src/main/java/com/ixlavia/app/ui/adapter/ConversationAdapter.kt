/*
 * Binds recent IM contacts, each with a display name, the last message content and a time relative
 * to now.
 */
package com.ixlavia.app.ui.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.yunxin.kit.chatkit.repo.ContactRepo

/**
 * IM 会话列表 (item_custom_conversation): 好友备注或账号 (群为群号), 最后一条消息与时间.
 */
class ConversationAdapter : BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_custom_conversation) {
    override fun convert(holder: BaseViewHolder, item: RecentContact) {
        // Only one-to-one sessions look up a friend alias. For every other session type, and when
        // the alias is null or empty, the contactId is shown instead.
        val alias = if (item.sessionType == SessionTypeEnum.P2P) ContactRepo.getFriend(item.contactId)?.alias else null
        holder.setText(R.id.tvConversationName, if (alias.isNullOrEmpty()) item.contactId else alias)
        holder.setText(R.id.tvConversationContent, item.content)
        // TimeUtils turns the contact's time into a span relative to now.
        holder.setText(R.id.tvConversationTime, TimeUtils.getFriendlyTimeSpanByNow(item.time))
    }
}
