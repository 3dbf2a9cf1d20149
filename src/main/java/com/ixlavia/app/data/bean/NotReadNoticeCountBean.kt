package com.ixlavia.app.data.bean

//未读通知数
data class NotReadNoticeCountBean(
        val activityCount: String,//活动
        val schoolCount: String,//学校
        val systemCount: String//系统
)
