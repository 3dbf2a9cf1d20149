/*
 * Ties a student and a class to a related object id and its type.
 */
package com.ixlavia.app.data.bean.body

data class StudentLikeBody(
    val relateId: String?,
    val relateType: String?,
    val studentId: String?,
    val classId: String?
)
