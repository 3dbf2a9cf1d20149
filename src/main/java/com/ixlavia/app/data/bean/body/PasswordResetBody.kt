/*
 * Carries mobile, sms, password and confirmPassword, all as nullable strings.
 */
package com.ixlavia.app.data.bean.body

data class PasswordResetBody(
    val mobile: String?,
    val sms: String?,
    val password: String?,
    val confirmPassword: String?
)
