package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.AppUpdateBean
import com.ixlavia.app.data.bean.AreaBean
import com.ixlavia.app.data.bean.TenantBaseBean
import com.ixlavia.app.data.bean.body.PasswordLoginBody
import com.ixlavia.app.data.bean.body.SmsLoginBody
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.ResultData
import com.ixlavia.base.User
import com.ixlavia.base.UserInfo2
import com.ixlavia.base.safeApiCall

class RemoteDataSource {
    /**
     * Both placeholders are read once, when this instance is built, and reused for every call.
     */
    private val loginType = ManifestPlaceholdersUtil.getString("loginType")
    private val appType = ManifestPlaceholdersUtil.getInt("APP")

    private suspend fun requestTenantBase(tenantId: String): ResultData<TenantBaseBean> {
        // A new RetrofitClient is made on every request, so nothing here caches a client between
        // calls.
        val apiService = RetrofitClient().service
        val response = apiService.getTenantBase(tenantId)
        return if(response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * Public calls go through safeApiCall; the request functions do no error handling of their
     * own.
     */
    suspend fun checkUpdate(appCode: String, version: String): ResultData<AppUpdateBean> {
        return safeApiCall({ requestCheckUpdate(appCode, version) })
    }

    private suspend fun requestCheckUpdate(appCode: String, version: String): ResultData<AppUpdateBean> {
        val apiService = RetrofitClient().service
        val response = apiService.checkUpdate(appCode, version)
        // Unlike the other requests, the whole response is the result here, with no code check, so
        // any parsed body counts as Success.
        return ResultData.Success(response)
    }

    suspend fun getUserInfo2(): ResultData<UserInfo2> {
        return safeApiCall({ requestUserInfo2() })
    }

    private suspend fun requestUserInfo2(): ResultData<UserInfo2> {
        val apiService = RetrofitClient().service
        val response = apiService.getUserInfo2()
        // Only code 0 counts as success; any other code becomes ErrorMessage carrying the server's
        // code and msg.
        return if(response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getArea(parentId: String): ResultData<List<AreaBean>> {
        return safeApiCall({ requestArea(parentId) })
    }

    private suspend fun requestArea(parentId: String): ResultData<List<AreaBean>> {
        val apiService = RetrofitClient().service
        val response = apiService.getArea(parentId)
        return if(response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun smsLogin(mobile: String, sms: String): ResultData<User> {
        return safeApiCall({
            requestSmsLogin(mobile, sms)
        })
    }

    private suspend fun requestSmsLogin(mobile: String, sms: String): ResultData<User> {
        // App identifier sent with the login, chosen by the APP manifest placeholder
        val appConfig = when (appType) {
            1 -> "ANDROID_YQC"
            2 -> "ANDROID_ZGJY"
            3 -> "ANDROID_SZYX"
            else -> ""

        }
        // Arguments are positional, so their order must match the SmsLoginBody constructor; moving
        // one silently sends a value in the wrong field.
        val body = SmsLoginBody(
            null,
            null,
            "MOBILE_LOGIN_REGISTER",
            sms,
            null,
            null,
            mobile,
            null,
            null,
            loginType,
            BaseConstants.terminalType,
            appConfig
        )
        val apiService = RetrofitClient().service
        val response = apiService.smsLogin(body)
        return if(response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun passwordLogin(mobile: String, password: String, code: String, key: String): ResultData<User> {
        return safeApiCall({
            requestPasswordLogin(mobile, password, code, key)
        })
    }

    private suspend fun requestPasswordLogin(mobile: String, password: String, code: String, key: String): ResultData<User> {
        // App identifier sent with the login, chosen by the APP manifest placeholder
        val appConfig = when (appType) {
            1 -> "ANDROID_YQC"
            2 -> "ANDROID_ZGJY"
            3 -> "ANDROID_SZYX"
            else -> ""

        }
        // Arguments are positional; the code and key go with the "CAPTCHA" type, so reordering
        // them breaks the login silently.
        val body = PasswordLoginBody(
            mobile,
            password,
            "CAPTCHA",
            code,
            key,
            null,
            null,
            null,
            null,
            loginType,
            BaseConstants.terminalType,
            appConfig
        )
        val apiService = RetrofitClient().service
        val response = apiService.passwordLogin(body)
        return if(response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun weChatLogin(): ResultData<User> {
        return safeApiCall({
            requestWeChatLogin()
        })
    }

}
