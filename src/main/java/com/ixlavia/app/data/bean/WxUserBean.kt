package com.ixlavia.app.data.bean

//绑定的微信
data class WxUserBean(
        val nickname: String?
)
