/*
 * Carries the main screen's requests: the update check, turning push on and off, the unhandled
 * count, the logged-in user's details, and switching between personal and company identity. The
 * three methods that show progress post loading first, await one RemoteDataSource call, and post
 * the data or the message and code. getUserInfo2 also saves the returned user through the base
 * setters before it posts success.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.AppUpdateBean
import com.ixlavia.app.data.bean.SwitchBean
import com.ixlavia.app.data.bean.body.SwitchBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData
import com.ixlavia.base.UserInfo2
import com.ixlavia.base.setAuthStatus
import com.ixlavia.base.setEmployee
import com.ixlavia.base.setTenantId
import com.ixlavia.base.setTenantName
import com.ixlavia.base.setUserAvatar
import com.ixlavia.base.setUserInfoJson
import com.ixlavia.base.setUserName

/**
 * 主页 (Main2Activity) 的请求: 检测更新、推送开关、未处理数、用户信息、切换身份.
 */
class Main2Repository(
    private val remoteDataSource: RemoteDataSource
) {

    /**
     * 检测更新版本
     */
    suspend fun checkUpdate(
        appCode: String?, version: String?,
        listModel: MutableLiveData<ListModel<AppUpdateBean>>?
    ) {
        listModel?.postValue(ListModel(isLoading = true))
        // appCode and version pass through unchecked; on success an AppUpdateBean is posted as the
        // data.
        when (val result = remoteDataSource.checkUpdate(appCode, version)) {
            is ResultData.Success -> listModel?.postValue(ListModel(data = result.data, isLoading = false))
            is ResultData.ErrorMessage -> listModel?.postValue(
                ListModel(isLoading = false, errorMsg = result.message, errorCode = result.code)
            )
            is ResultData.Error -> listModel?.postValue(
                ListModel(isLoading = false, errorMsg = result.message, errorCode = result.code)
            )
        }
    }

    suspend fun openApn() {
        // The result is not read, so a failure is not reported to any observer.
        remoteDataSource.openApn()
    }

    suspend fun closeApn() {
        remoteDataSource.closeApn()
    }

    /**
     * 未处理消息数
     */
    suspend fun getUnHandleCount(listModel: MutableLiveData<ListModel<String>>?) {
        // Same request and posting as ChatTodoRepository's count: no loading state, and the count
        // is posted as a string.
        when (val result = remoteDataSource.getUnHandleCount()) {
            is ResultData.Success -> listModel?.postValue(ListModel(data = result.data))
            is ResultData.ErrorMessage -> listModel?.postValue(
                ListModel(errorMsg = result.message, errorCode = result.code)
            )
            is ResultData.Error -> listModel?.postValue(
                ListModel(errorMsg = result.message, errorCode = result.code)
            )
        }
    }

    /**
     * 获取登录用户详细信息并保存
     */
    suspend fun getUserInfo2(listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val result = remoteDataSource.getUserInfo2()) {
            is ResultData.Success -> {
                // The user data is saved before success is posted, so observers reacting to
                // success run after the setters were called.
                setLoggedInUserInfo(result.data)
                listModel?.postValue(ListModel(isLoading = false, isSuccess = true))
            }
            is ResultData.ErrorMessage -> listModel?.postValue(
                ListModel(isLoading = false, errorMsg = result.message, errorCode = result.code)
            )
            is ResultData.Error -> listModel?.postValue(
                ListModel(isLoading = false, errorMsg = result.message, errorCode = result.code)
            )
        }
    }

    /**
     * 切换个人/企业身份
     */
    suspend fun switchPersonOrCompany(
        body: SwitchBody,
        listModel: MutableLiveData<ListModel<SwitchBean>>?
    ) {
        listModel?.postValue(ListModel(isLoading = true))
        // The SwitchBean is posted as returned; nothing here stores the new identity.
        when (val result = remoteDataSource.switchPersonOrCompany(body)) {
            is ResultData.Success -> listModel?.postValue(ListModel(data = result.data, isLoading = false))
            is ResultData.ErrorMessage -> listModel?.postValue(
                ListModel(isLoading = false, errorMsg = result.message, errorCode = result.code)
            )
            is ResultData.Error -> listModel?.postValue(
                ListModel(isLoading = false, errorMsg = result.message, errorCode = result.code)
            )
        }
    }

    //保存登录用户详细信息
    private fun setLoggedInUserInfo(loggedInUserInfo: UserInfo2) {
        // The auth status and tenant setters run only when employeeInfo is present. With none they
        // are not called, so values stored earlier are not overwritten.
        loggedInUserInfo.employeeInfo?.let {
            setAuthStatus(it.authStatus)
            setTenantId(it.tenantId)
            setTenantName(it.tenantName)
        }
        setUserName(loggedInUserInfo.nickName)
        setUserAvatar(loggedInUserInfo.avatar)
        setEmployee(loggedInUserInfo.isEmployee)
        // After the individual fields, the whole UserInfo2 is also handed to setUserInfoJson.
        setUserInfoJson(loggedInUserInfo)
    }
}
