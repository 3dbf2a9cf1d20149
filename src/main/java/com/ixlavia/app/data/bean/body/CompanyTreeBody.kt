package com.ixlavia.app.data.bean.body

//查询企业的组织树
data class CompanyTreeBody(
    val tenantId: String?,
)
