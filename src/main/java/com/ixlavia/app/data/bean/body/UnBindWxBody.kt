/*
 * Pairs the key with a user id; unlike BindWxBody, it has no code.
 */
package com.ixlavia.app.data.bean.body

data class UnBindWxBody(
    val key: String?, // 微信 appId
    val userId: String?
)
