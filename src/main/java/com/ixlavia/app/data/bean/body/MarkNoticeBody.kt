package com.ixlavia.app.data.bean.body

//标记已读的公告
data class MarkNoticeBody(
    val noticeIds: List<String>,
)
