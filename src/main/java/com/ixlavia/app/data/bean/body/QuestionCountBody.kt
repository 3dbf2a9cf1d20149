/*
 * Class, classroom, course and student ids, the same fields as CourseQuestionModelBody.
 */
package com.ixlavia.app.data.bean.body

data class QuestionCountBody(
    val classId: String?,
    val classroomId: String?,
    val courseId: String?,
    val studentId: String?
)
