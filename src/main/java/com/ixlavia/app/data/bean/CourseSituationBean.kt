package com.ixlavia.app.data.bean

//课程学习情况
data class CourseSituationBean(
        val courseLearnProcess: String?,//学习进度 (%)
        val finishClassroomTotal: String?,//已学节数
        val classroomTotal: String?//总节数
)
