package com.ixlavia.app.data.bean
//用户已加入的企业
data class UserAuthCompanyBean(
        val tenantId: String?,
        val tenantName: String?,
        val tenantLogo: String?
)
