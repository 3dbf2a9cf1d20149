package com.ixlavia.app.data.bean.body
//设置密码
data class SetPasswordBody(
        val password: String?
)
