package com.ixlavia.app.data.bean.body

//课堂提问
data class AddQuestionBody(
    val classId: String?,
    val classroomId: String?,
    val courseId: String?,
    val studentId: String?,
    val content: String?
)
