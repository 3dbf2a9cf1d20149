package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.ClassSettingBean
import com.ixlavia.app.data.bean.CompanyApplyBean
import com.ixlavia.app.data.bean.InviteCodeBean
import com.ixlavia.app.data.bean.TenantBaseBean
import com.ixlavia.app.data.bean.body.ApplyCompanyBody
import com.ixlavia.app.data.bean.body.RefreshTokenBody
import com.ixlavia.app.data.bean.body.StudyDurationBody
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.ResultData
import com.ixlavia.base.User
import com.ixlavia.base.getToken
import com.ixlavia.base.safeApiCall

// This file holds one part of the RemoteDataSource class: the remote calls for study
// duration, class settings, invite codes, company applications, the current apply,
// token refresh and tenant base info. Each public entry point wraps a private request
// that talks to the API service.
//
// Members declared in other parts and used here:
// private suspend fun requestTenantBase(tenantId: String): ResultData<TenantBaseBean>
class RemoteDataSource {

    /**
     * Read once when the data source is built; every token refresh from this instance sends this
     * same login type.
     */
    private val loginType = ManifestPlaceholdersUtil.getString("loginType")

    /**
     * 提交学时数据
     */
    private suspend fun requestStudyDuration(body: StudyDurationBody): ResultData<Int> {
        val response = RetrofitClient().service.getStudyDuration(body)
        // Only code 0 counts as success; any other code becomes ErrorMessage with the server's own
        // code and msg, so callers can branch on that code.
        if (response.code == 0)
            return ResultData.Success(response.data)
        return ResultData.ErrorMessage(response.code, response.msg)   // 有错误信息时
    }

    /**
     * 获取课程设置
     */
    suspend fun getClassSetting(classId: String): ResultData<ClassSettingBean> {
        return safeApiCall { requestClassSetting(classId) }
    }

    private suspend fun requestClassSetting(classId: String): ResultData<ClassSettingBean> {
        val response = RetrofitClient().service.getClassSetting(classId)
        if (response.code == 0)
            return ResultData.Success(response.data)
        return ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 验证邀请码
     */
    suspend fun verifyInviteCode(code: String): ResultData<InviteCodeBean> {
        return safeApiCall { requestInviteCode(code) }
    }

    private suspend fun requestInviteCode(code: String): ResultData<InviteCodeBean> {
        val response = RetrofitClient().service.verifyInviteCode(code)
        if (response.code == 0)
            return ResultData.Success(response.data)
        return ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * The payload is typed Any, so callers should rely only on Success versus ErrorMessage.
     */
    suspend fun applyCompany(body: ApplyCompanyBody): ResultData<Any> {
        return safeApiCall { requestApplyCompany(body) }
    }

    private suspend fun requestApplyCompany(body: ApplyCompanyBody): ResultData<Any> {
        val response =  RetrofitClient().service.applyCompany(body)
        if (response.code == 0)
            return ResultData.Success(response.data)
        return ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * Success may carry null data, so callers must handle a null apply even when the call
     * succeeded.
     */
    suspend fun getMyApply(): ResultData<CompanyApplyBean?> {
        return safeApiCall { requestMyApply() }
    }

    private suspend fun requestMyApply(): ResultData<CompanyApplyBean?> {
        val response =RetrofitClient().service.getMyApply()
        if (response.code == 0)
            return ResultData.Success(response.data)
        return ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 获取刷新后的用户信息
     */
    suspend fun refreshToken(): ResultData<User> {
        return safeApiCall { requestRefreshToken() }
    }

    private suspend fun requestRefreshToken(): ResultData<User> {
        // Arguments are positional and must follow RefreshTokenBody's constructor order. The token
        // is read at call time, so each refresh sends whatever token is stored at that moment.
        val body = RefreshTokenBody(
            "REFRESH_TOKEN",
            getToken(),
            loginType,
            BaseConstants.terminalType
        )
        // The returned User replaces the cached user, so a non-zero code must surface as
        // ErrorMessage.
        val response = RetrofitClient().service.refreshToken(body)
        if (response.code == 0)
            return ResultData.Success(response.data)
        return ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 获取租户基础信息
     */
    suspend fun getTenantBase(tenantId: String): ResultData<TenantBaseBean> {
        return safeApiCall { requestTenantBase(tenantId) }
    }

}
