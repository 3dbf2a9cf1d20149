package com.ixlavia.app.data.bean

//学校的服务点
data class SchoolLocationBean(
    val id: String?,
    val name: String?, //服务点名称
    val address: String?, //地址
    val phone: String?, //联系电话
    val latitude: Double?,
    val longitude: Double?,
)
