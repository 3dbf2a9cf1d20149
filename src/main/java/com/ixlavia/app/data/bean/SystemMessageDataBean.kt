package com.ixlavia.app.data.bean

//通知公告的一页
data class SystemMessageDataBean(
    val records: List<SystemMessageRecordsBean>?,
    val total: Int?,
)
