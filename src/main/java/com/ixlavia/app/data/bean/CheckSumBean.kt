package com.ixlavia.app.data.bean

//白板登录的校验和
data class CheckSumBean(
    val nonce: String?,
    val curTime: String?,
    val checksum: String?,
)
