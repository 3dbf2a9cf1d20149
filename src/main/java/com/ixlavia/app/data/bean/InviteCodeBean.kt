package com.ixlavia.app.data.bean

//邀请码对应的企业
data class InviteCodeBean(
        val tenantId: String?,
        val tenantName: String?,
        val tenantLogo: String?
)
