package com.ixlavia.app.data.bean

//切换默认企业后的登录信息
data class SwitchTenantDefaultBean(
        val applicationId: String?,
        val employeeId: String?,
        val tenantId: String?,
        val token: String?,
        val userId: String?
)
