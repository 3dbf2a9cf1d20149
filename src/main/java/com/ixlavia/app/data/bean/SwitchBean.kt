package com.ixlavia.app.data.bean

/**
 * 切换个人/企业身份的返回: 新的 token 与 tenantId
 */
data class SwitchBean(
    val token: String,
    val tenantId: String?
)
