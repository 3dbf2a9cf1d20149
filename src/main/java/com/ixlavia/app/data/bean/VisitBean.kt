package com.ixlavia.app.data.bean

//学校临时登录
data class VisitBean(
        val visitType: String?
)
