/*
 * Immutable value holder for login fields, where only regBizType may be null.
 */
package com.ixlavia.app.data.bean.body

data class WeChatLoginBody(
    val grantType: String,
    val key: String,
    val code: String,
    val bizType: String,
    val terminalType: String,
    val regBizType: String?
)
