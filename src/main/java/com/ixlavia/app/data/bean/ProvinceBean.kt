package com.ixlavia.app.data.bean

//站点 (省)
data class ProvinceBean(
        val areaId: String?,
        val areaName: String?,
        val tenantId: String?
)
