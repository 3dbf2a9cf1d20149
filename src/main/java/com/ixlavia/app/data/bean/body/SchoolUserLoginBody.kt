package com.ixlavia.app.data.bean.body

data class SchoolUserLoginBody(
    val activeId: String?,
    val loginType: String?, // "POSTER" 海报, "TEMPORARY" 临时访问
    val schoolId: String?,
    val userId: String?
)
