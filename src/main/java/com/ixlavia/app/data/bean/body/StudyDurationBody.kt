/*
 * Class, course, student and classroom ids: the four fields of QuestionCountBody, in another
 * order.
 */
package com.ixlavia.app.data.bean.body

data class StudyDurationBody(
    val classId: String?,
    val courseId: String?,
    val studentId: String?,
    val classroomId: String?
)
