/*
 * Immutable record of twelve nullable strings, with generated value equality and copy; times,
 * durations and progress all stay unparsed text.
 */
package com.ixlavia.app.data.bean

data class ClassroomSituationBean(
        val classId: String?,
        val classroomId: String?,
        val courseId: String?,
        val courseUserId: String?,
        val finishTime: String?,
        val lastStudyTime: String?,
        val learningProgress: String?,
        val startTime: String?,
        val studentId: String?,
        val studyDuration: String?,
        val studyState: String?,
        val tenantId: String?
)
