/*
 * Holds grantType, refreshToken, bizType and terminalType, each a nullable string.
 */
package com.ixlavia.app.data.bean.body

data class RefreshTokenBody(
    val grantType: String?,
    val refreshToken: String?,
    val bizType: String?,
    val terminalType: String?
)
