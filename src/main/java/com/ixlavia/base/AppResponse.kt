package com.ixlavia.base

/**
 * 服务端的统一返回: code 为 0 时成功, data 为数据, 否则 msg 为提示
 */
data class AppResponse<T : Any>(
    val code: Int,
    val msg: String,
    val data: T
)
