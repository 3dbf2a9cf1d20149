package com.ixlavia.app.data.bean.body

data class SwitchBody(
    val isPerson: Boolean, // true 切换为个人, false 切换为企业
    val tenantId: String?,
    val terminalType: String?
)
