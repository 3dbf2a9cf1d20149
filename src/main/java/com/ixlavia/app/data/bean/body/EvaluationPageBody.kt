package com.ixlavia.app.data.bean.body

//课程评价分页: model 为课程与课堂
data class EvaluationPageBody(
    val current: Int,
    val size: Int,
    val model: CourseQuestionModelBody?
)
