package com.ixlavia.app.data.bean

//课表详情
data class CoursePlanDetailBean(
        val courseName: String?,
        val learnStartTime: String?,
        val learnEndTime: String?,
        val hour: String?//时长 (小时)
)
