/*
 * Immutable value holder for a classroom study-progress update.
 */
package com.ixlavia.app.data.bean.body

/**
 * Only studyDuration and isFinishedVideo must be non-null.
 */
data class UpdateClassroomStudyBody(
    val classroomId: String?,
    val lastStudyTime: String?,
    val studentId: String?,
    val studyDuration: Long,
    val classId: String?,
    val courseId: String?,
    val learnIp: String?,
    val isFinishedVideo: Int
)
