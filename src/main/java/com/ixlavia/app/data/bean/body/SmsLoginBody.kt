/*
 * Immutable value holder grouping credential, token and verification fields.
 */
package com.ixlavia.app.data.bean.body

/**
 * Every field is nullable, so callers set only the ones they need.
 */
data class SmsLoginBody (
    val username: String?,
    val password: String?,
    val grantType: String?,
    val code: String?,
    val key: String?,
    val refreshToken: String?,
    val mobile: String?,
    val sms: String?,
    val ticket: String?,
    val bizType: String?,
    val terminalType: String?,
    val regBizType: String?
)
