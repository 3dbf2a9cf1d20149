package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.WxUserBean
import com.ixlavia.app.data.bean.body.BindWeChatBody
import com.ixlavia.app.data.bean.body.BindWxBody
import com.ixlavia.app.data.bean.body.UnBindWxBody
import com.ixlavia.app.data.bean.body.WeChatLoginBody
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.ResultData
import com.ixlavia.base.User
import com.ixlavia.base.safeApiCall
import com.ixlavia.base.userId
import com.ixlavia.base.weChatCode

class RemoteDataSource {
    //判断应用类型
    private val loginType = ManifestPlaceholdersUtil.getString("loginType")
    private val appType = ManifestPlaceholdersUtil.getInt("APP")

    private suspend fun requestWeChatLogin(): ResultData<User> {
        // Only APP values 1, 2 and 3 map to a system identifier; any other value sends an empty
        // string.
        val sysInf = when (appType) {
            1 -> "ANDROID_YQC"
            2 -> "ANDROID_ZGJY"
            3 -> "ANDROID_SZYX"
            else -> ""
        }
        val loginBody = WeChatLoginBody(
            "WXOPEN_OAUTH2",
            BaseConstants.WECHAT_APP_ID,
            weChatCode,
            loginType,
            BaseConstants.TerminalType,
            sysInf
        )
        // A new RetrofitClient is created for every request.
        val response = RetrofitClient().service.weChatLogin(loginBody)
        // A response code of 0 is the only success; any other code is returned with the server's
        // message instead of data.
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 绑定微信
     */
    suspend fun bindWeChat(): ResultData<Any> {
        return safeApiCall { requestBindWeChat() }
    }

    private suspend fun requestBindWeChat(): ResultData<Any> {
        // weChatCode is read when this runs, so it must already hold the code from the current
        // WeChat authorization before binding.
        val bindWeChatBody = BindWeChatBody(BaseConstants.WECHAT_APP_ID, weChatCode)
        val response = RetrofitClient().service.bindWeChat(bindWeChatBody)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 获取微信用户信息
     */
    suspend fun getWxUser(): ResultData<WxUserBean> {
        return safeApiCall { requestWxUser() }
    }

    private suspend fun requestWxUser(): ResultData<WxUserBean> {
        val response =
            RetrofitClient().service.getWxUser(BaseConstants.WECHAT_APP_ID, userId)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 微信绑定
     */
    suspend fun bindWx(): ResultData<Any> {
        return safeApiCall { requestBindWx() }
    }

    private suspend fun requestBindWx(): ResultData<Any> {
        // Unlike bindWeChat, this body also carries the "WXOPEN_OAUTH2" type that login uses.
        val body = BindWxBody(BaseConstants.WECHAT_APP_ID, weChatCode, "WXOPEN_OAUTH2")
        val response = RetrofitClient().service.bindWx(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 微信解绑
     */
    suspend fun unBindWx(): ResultData<Any> {
        return safeApiCall { requestUnBindWx() }
    }

    private suspend fun requestUnBindWx(): ResultData<Any> {
        // Unbinding identifies the account by userId, not by a fresh WeChat code.
        val unBindWxBody = UnBindWxBody(BaseConstants.WECHAT_APP_ID, userId)
        val response = RetrofitClient().service.unBindWx(unBindWxBody)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    //发送短信验证码
    suspend fun sendSms(mobile: String, type: String): ResultData<Any> {
        return safeApiCall { requestSendSms(mobile, type) }
    }

    private suspend fun requestSendSms(mobile: String, type: String): ResultData<Any> {
        val response = RetrofitClient().service.sendSms(mobile, type)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }
}
