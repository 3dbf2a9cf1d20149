package com.ixlavia.app.data.bean

//通讯录中的机构
data class OrgBean(
    val id: String?,
    val name: String?, //机构名称
    val userNum: Int?, //机构人数
)
