package com.ixlavia.app.data.bean.body

//查询学校的资讯分类tab
data class CategoryTabBody(
    val tenantId: String?,
)
