/*
 * Bundles ids, times as strings and an isFinish flag; isFinish is a non-null Int and must always
 * be passed, while every other field may be null.
 */
package com.ixlavia.app.data.bean.body

data class StudyProcessBody(
    val activityContentId: String?,
    val activityId: String?,
    val classId: String?,
    val learnType: String?, // "TEACH"
    val classroomId: String?,
    val learnTime: String?,
    val studyTime: String?,
    val userId: String?,
    val schoolId: String?,
    val processType: String?, // "VIDEO_PROGRESS"
    val isFinish: Int
)
