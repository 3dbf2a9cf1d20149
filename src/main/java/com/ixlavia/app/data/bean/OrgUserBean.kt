package com.ixlavia.app.data.bean

//通讯录中的人员
data class OrgUserBean(
    val id: String?,
    val name: String?, //姓名
    val mobile: String?, //手机号
    val positionName: String?, //职务
    val avatar: String?, //头像
)
