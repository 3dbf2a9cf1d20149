package com.ixlavia.app.data.bean

//手机号或用户名查到的用户的IM账号
data class AcUserBean(
    val accid: String?, //IM 帐号
    val nickName: String?, //用户名称
)
