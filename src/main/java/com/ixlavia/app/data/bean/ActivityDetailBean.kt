package com.ixlavia.app.data.bean

//用户的活动内容详情
data class ActivityDetailBean(
    val contentName: String?, //内容名称
    val url: String?, //内容地址
)
