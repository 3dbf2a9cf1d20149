package com.ixlavia.app.data.bean.body

//查询活动详情（笔试、面试、测评）
data class ActivityDetailBody(
    val activityId: String?, //活动编号
    val activityContentId: String?, //活动内容编号
    val classId: String?, //班级id
    val studentId: String?, //学生id
)
