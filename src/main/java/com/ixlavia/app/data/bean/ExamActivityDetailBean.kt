package com.ixlavia.app.data.bean

//活动详情（笔试、面试、测评）
data class ExamActivityDetailBean(
    val activityName: String?, //活动名称
    val startTime: String?, //开始时间
    val endTime: String?, //结束时间
    val url: String?, //参加活动的页面
)
