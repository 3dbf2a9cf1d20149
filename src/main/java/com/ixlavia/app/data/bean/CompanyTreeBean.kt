package com.ixlavia.app.data.bean

//企业的组织树：一个节点及其下级部门
data class CompanyTreeBean(
    val id: String?,
    val name: String?, //企业或部门名称
    val userNum: Int?, //人数
    val children: List<CompanyTreeBean>?,
)
