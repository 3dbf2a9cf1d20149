package com.ixlavia.app.data.bean.body

data class BindWeChatBody(
    val key: String?, // 微信 appId
    val code: String? // 微信授权 code
)
