package com.ixlavia.app.data.bean

//可管理的企业
data class CompanyListBean(
    val tenantId: String?,
    val tenantName: String?, //企业名称
    val tenantLogo: String?, //企业logo
    val employeeNum: Int?, //员工人数
)
