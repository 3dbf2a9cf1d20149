package com.ixlavia.app.data.bean.body

//分页查询通知公告
data class SystemMessageBody(
    val current: Int,
    val size: Int,
)
