package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.body.PasswordResetBody
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall

/**
 * Each request goes through safeApiCall and creates its own RetrofitClient.
 */
class RemoteDataSource {

    /**
     * Read once per instance from the "APP" manifest placeholder.
     */
    private val appType = ManifestPlaceholdersUtil.getInt("APP")

    // 找回密码
    suspend fun resetPassword(mobile: String, sms: String, password: String) =
        safeApiCall({
            requestResetPassword(mobile, sms, password)
        })

    private suspend fun requestResetPassword(mobile: String, sms: String, password: String): ResultData<*> {
        // The password is passed twice, so the last two body fields always match.
        val body = PasswordResetBody(mobile, sms, password, password)
        val response = RetrofitClient().getService()
            .forgetPasswordReset(body)
        // Code 0 is the only success; any other code becomes ErrorMessage carrying the server's
        // code and msg.
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun allBatchMessage() =
        safeApiCall({
            requestAllBatchMessage()
        })

    private suspend fun requestAllBatchMessage(): ResultData<*> {
        val response = RetrofitClient().getService()
            .allBatchMessage()
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun batchMessage(id: String?) =
        safeApiCall({
            requestBatchMessage(id)
        })

    private suspend fun requestBatchMessage(id: String?): ResultData<*> {
        val response = RetrofitClient().getService()
            .batchMessage(id)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    // 开启 APN，标识取决于应用类型
    suspend fun openApn() =
        safeApiCall({
            requestOpenApn()
        })

    private suspend fun requestOpenApn(): ResultData<*> {
        // Maps the manifest app type to the APN identifier: 1, 2 and 3 each get their own name,
        // and any other value sends an empty string. The local name shadows the property, so the
        // checks read this.appType.
        val appType = when{
            this.appType == 1 -> "YQC_ANDROID"
            this.appType == 2 -> "ZGJY_ANDROID"
            this.appType == 3 -> "SZYX_ANDROID"
            else -> ""
        }
        val response = RetrofitClient().getService()
            .openApn(appType)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    // 关闭 APN，标识取决于应用类型
    suspend fun closeApn() =
        safeApiCall({
            requestCloseApn()
        })

    private suspend fun requestCloseApn(): ResultData<*> {
        // Same mapping as in requestOpenApn; keep both in step when an app type is added.
        val appType = when{
            this.appType == 1 -> "YQC_ANDROID"
            this.appType == 2 -> "ZGJY_ANDROID"
            this.appType == 3 -> "SZYX_ANDROID"
            else -> ""
        }
        val response = RetrofitClient().getService()
            .closeApn(appType)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    // 注销登录
    suspend fun logOut() =
        safeApiCall({
            requestLogOut()
        })

    private suspend fun requestLogOut(): ResultData<*> {
        val response = RetrofitClient().getService()
            .logOut()
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }
}
