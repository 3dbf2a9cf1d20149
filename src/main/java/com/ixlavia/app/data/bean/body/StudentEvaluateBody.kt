/*
 * Links a class and a student to a related id, with an evaluation type and level.
 */
package com.ixlavia.app.data.bean.body

data class StudentEvaluateBody(
    val classId: String?,
    val studentId: String?,
    val relateId: String?,
    val evaluateType: String?,
    val evaluateLevel: String?
)
