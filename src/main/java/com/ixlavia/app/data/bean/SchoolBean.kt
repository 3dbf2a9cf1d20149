package com.ixlavia.app.data.bean

//学校

data class SchoolBean(
        val tenantId: String?,
        val abbreviation: String?,//院校简称
        val universityName: String?,//大学名称
        val projectName: String?,//项目名称
        val logo: String?,//图标
        val tags: String?,
        val name: String?,
        val description: String?,
        val tenantChildType: String?,
        val useCode: Int,
        val isDefault: Int,
        val studentFrom: String?,
        val msg: String?,
        val tenantParentType: String?,
        val tenantParentTypeName: String?
)
