package com.ixlavia.app.data.bean
//搜索到的企业
data class SearchCompanyBean(
        val tenantId: String?,
        val tenantName: String?,
        val tenantLogo: String?
)
