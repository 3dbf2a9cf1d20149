package com.ixlavia.app.data.bean.body

//修改用户信息：只送改动的一项，其余为 null 不送
data class EditUserInfoBody(
    val id: String?, //用户id
    val avatar: String? = null, //头像
    val nickName: String? = null, //用户名称
    val sex: String? = null, //性别
    val education: String? = null, //学历
    val nation: String? = null, //民族
)
