package com.ixlavia.base

/**
 * 网络请求的结果
 */
sealed class ResultData<out T> {

    /**
     * 请求成功, 服务端 code 为 0
     */
    data class Success<out T>(val data: T) : ResultData<T>()

    /**
     * 请求成功, 服务端返回了其他 code 和 msg
     */
    data class ErrorMessage(val code: Int, val message: String) : ResultData<Nothing>()

    /**
     * 请求失败 (网络、HTTP 状态或解析错误), 见 safeApiCall
     */
    data class Error(val code: Int, val exception: Exception, val message: String) :
        ResultData<Nothing>()
}
