/*
 * Wraps a suspending request so that any thrown Exception becomes a ResultData.Error holding a
 * numeric code, the exception and a message. The error can also be posted to a LiveData as a
 * ListModel. On success, call()'s result is returned untouched and nothing is posted.
 * convertStatusCode supplies the message for HTTP failures, and safeApiCall adds its own codes for
 * certain statuses.
 */
package com.ixlavia.base

import android.net.ParseException
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonParseException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 安全地执行网络请求
 * @param T 返回的实体bean泛型
 * @param call 实际的网络请求
 * @param model 出错时用于投递错误信息的 LiveData,可为空
 * @return 请求结果;出错时返回 [ResultData.Error]
 * 注意: 请注意是在suspend修饰的协程当中进行网络请求的
 */
suspend fun <T> safeApiCall(
    call: suspend () -> ResultData<T>,
    model: MutableLiveData<ListModel<T>>? = null
): ResultData<T> {
    try {
        return call()
    } catch (e: Exception) {
        // Stays 0 except for HTTP 401, 400 and 409, which map to 40001, 40002 and 40008. For
        // example, HTTP 500 gives code 0 with the busy message, and HTTP 400 gives 40002 with an
        // empty message.
        var code = 0
        // 进行异常的转换
        val errorMsg: String
        when (e) {
            is UnknownHostException -> {
                errorMsg = "未知请求异常"
            }
            is SocketTimeoutException -> {
                errorMsg = "请求网络超时"
            }
            is HttpException -> {
                errorMsg = convertStatusCode(e)
                if (e.code() == 401) {
                    code = 40001
                } else if (e.code() == 400) {
                    code = 40002
                } else if (e.code() == 409) {
                    code = 40008
                }

            }
            is JsonParseException, is ParseException, is JSONException -> {
                errorMsg = "数据解析错误"
            }
            else -> {
                errorMsg = "未知错误"
            }
        }
        //更新错误回调
        model?.postValue(ListModel(errorMsg = errorMsg))
        // postValue delivers to observers later on the main thread, while the Error is returned at
        // once.
        return ResultData.Error(code, e, errorMsg)
    }
}

/**
 * The form most callers write, `safeApiCall { requestX() }`: the trailing lambda is the call.
 */
suspend fun <T> safeApiCall(call: suspend () -> ResultData<T>): ResultData<T> =
    safeApiCall(call, null)

/**
 * 转换网络请求错误码
 *
 * @param e
 * @return errorMsg
 */
fun convertStatusCode(e: HttpException): String {
    // Any other status, e.g. 400 or 401, maps to an empty string.
    return if (e.code() == 500) "系统繁忙~请稍后再试~"
    else if (e.code() == 404) "请求地址不存在"
    else if (e.code() == 403) "请求被服务器拒绝"
    else ""
}
