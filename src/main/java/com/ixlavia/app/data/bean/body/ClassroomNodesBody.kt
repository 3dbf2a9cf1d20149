/*
 * Groups class, classroom, course and student ids with a load type.
 */
package com.ixlavia.app.data.bean.body

data class ClassroomNodesBody(
    val classId: String?,
    val classroomId: String?,
    val courseId: String?,
    val studentId: String?,
    val loadType: String? // "0" 全部
)
