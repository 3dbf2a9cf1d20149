package com.ixlavia.app.data.bean

//临时访问过的学校
data class TemporaryBean(
    val tenantId: String?,
    val tenantName: String?, //学校名称
    val tenantLogo: String?, //学校logo
    val loginTime: String?, //访问时间
)
