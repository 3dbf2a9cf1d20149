package com.ixlavia.app.data.bean

//活动内容的学习上报记录
data class ReportRecordBean(
    val progress: Int?, //学习进度（百分比）
    val studyTime: Int?, //已学习时长（秒）
)
