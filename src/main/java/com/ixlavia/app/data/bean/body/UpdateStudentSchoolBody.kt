/*
 * Combines a code with the tenant and user ids, all nullable strings.
 */
package com.ixlavia.app.data.bean.body

data class UpdateStudentSchoolBody(
    val code: String?, // 邀请码
    val tenantId: String?,
    val userId: String?
)
