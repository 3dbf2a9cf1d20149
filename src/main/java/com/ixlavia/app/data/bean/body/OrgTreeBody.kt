package com.ixlavia.app.data.bean.body

/**
 * parentId is a String, so the root query sends "0" as text.
 */
data class OrgTreeBody(
    val parentId:String?, //上级机构id,查询根节点机构时传0
    val searchType:String?,//	类型, 1: 只查询机构, 2: 查询机构和人员
    val contactTypeList:List<String>?, // 外接助手到通讯录要传[["U","I","L","D"]]
)
