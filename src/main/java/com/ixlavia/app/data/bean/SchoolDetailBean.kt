package com.ixlavia.app.data.bean

//学校详情 (分享)
data class SchoolDetailBean(
        val projectName: String?,//项目名称
        val universityName: String?,//大学名称
        val logo: String?//图标
)
