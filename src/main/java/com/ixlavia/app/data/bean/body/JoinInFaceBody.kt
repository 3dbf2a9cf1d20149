/*
 * Class, classroom and student ids, like QuestionCountBody without the course id.
 */
package com.ixlavia.app.data.bean.body

data class JoinInFaceBody(
    val classId: String?,
    val classroomId: String?,
    val studentId: String?
)
