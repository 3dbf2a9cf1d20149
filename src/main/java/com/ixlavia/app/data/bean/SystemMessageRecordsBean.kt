package com.ixlavia.app.data.bean

//通知公告
data class SystemMessageRecordsBean(
    val id: String?,
    val title: String?, //公告标题
    val content: String?, //公告内容
    val createdTime: String?, //发布时间
    val isRead: Boolean?, //是否已读
)
