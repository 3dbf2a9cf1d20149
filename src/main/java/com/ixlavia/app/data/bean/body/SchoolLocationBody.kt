package com.ixlavia.app.data.bean.body

//查询学校的服务点
data class SchoolLocationBody(
    val tenantId: String?, //学校id
)
