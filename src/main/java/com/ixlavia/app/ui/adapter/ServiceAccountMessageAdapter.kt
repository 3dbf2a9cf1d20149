/*
 * Shows service-account messages from a Row list that the caller builds: title, content and time,
 * plus a red dot on unread rows only.
 */
package com.ixlavia.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R

//服务号的消息：服务通知或通知公告，未读的通知公告带红点
class ServiceAccountMessageAdapter : BaseQuickAdapter<ServiceAccountMessageAdapter.Row, BaseViewHolder>(R.layout.item_service_account) {

    /**
     * A flat row that the caller fills in; unread alone drives the red dot, and id is kept but
     * never shown.
     */
    data class Row(val id: String?, val title: String?, val content: String?, val time: String?, val unread: Boolean)

    override fun convert(holder: BaseViewHolder, item: Row) {
        holder.setText(R.id.tvServiceTitle, item.title)
        holder.setText(R.id.tvServiceContent, item.content)
        holder.setText(R.id.tvMessageTime, item.time)
        holder.setGone(R.id.redDot, !item.unread)
    }
}
