/*
 * Wraps the remote calls for sending an SMS code, SMS and WeChat login, loading the user profile
 * and listing company applications, and reports each call's progress through an optional
 * MutableLiveData of ListModel. Each suspend method first posts a loading state. It then maps the
 * ResultData branch to either a success state or a state carrying the error message and code, and
 * both error branches are reported the same way. Successful logins pass the returned User to
 * setLoggedInUser, which stores its fields through the base setters and replaces the cached user
 * row. getUserInfo2 does the same for the profile through setLoggedInUserInfo.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ApplyRecordsBean
import com.ixlavia.app.data.db.AppDatabase
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData
import com.ixlavia.base.User
import com.ixlavia.base.UserInfo2
import com.ixlavia.base.setApplicationId
import com.ixlavia.base.setAuthStatus
import com.ixlavia.base.setEmployee
import com.ixlavia.base.setEmployeeId
import com.ixlavia.base.setImId
import com.ixlavia.base.setImToken
import com.ixlavia.base.setMobile
import com.ixlavia.base.setNeedSetPassWord
import com.ixlavia.base.setTenantId
import com.ixlavia.base.setTenantName
import com.ixlavia.base.setToken
import com.ixlavia.base.setUserAvatar
import com.ixlavia.base.setUserId
import com.ixlavia.base.setUserInfoJson
import com.ixlavia.base.setUserJson
import com.ixlavia.base.setUserName

class PhoneLoginRepository(private val remoteDataSource: RemoteDataSource){

    /**
     * Both DAOs are fetched once, when the repository is constructed, from
     * AppDatabase.getInstance().
     */
    private val userDao = AppDatabase.getInstance().userDao()
    private val userInfo2Dao = AppDatabase.getInstance().userInfo2Dao()
    //发送验证码
    suspend fun sendSms(phone: String?, type: String?, listModel: MutableLiveData<ListModel<Int>>?) {
        // postValue may be called off the main thread, but LiveData delivers only the latest
        // posted value. If the result is posted before the main thread runs, observers may never
        // see the loading state. A null listModel makes the call report nothing.
        listModel?.postValue(ListModel(isLoading = true))
        when (val result = remoteDataSource.sendSms(phone, type)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(isLoading = false, isSuccess = true))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(isLoading = false, errorMessage = result.message, errorCode = result.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(isLoading = false, errorMessage = result.message, errorCode = result.code))
            }
        }
    }

    //手机号验证码登录
    suspend fun smsLogin(mobile: String?, sms: String?, listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val result = remoteDataSource.smsLogin(mobile, sms)) {
            is ResultData.Success -> {
                // The session is saved before success is posted, so an observer reacting to
                // success can already read the stored token and user id.
                setLoggedInUser(result.data)
                listModel?.postValue(ListModel(isLoading = false, isSuccess = true))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(isLoading = false, errorMessage = result.message, errorCode = result.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(isLoading = false, errorMessage = result.message, errorCode = result.code))
            }
        }
    }

    //保存登录用户信息
    internal fun setLoggedInUser(loggedInUser: User) {
        setNeedSetPassWord(loggedInUser.hasSetPassword)//保存是否设置密码
        setUserId(loggedInUser.userId)
        setToken(loggedInUser.token)
        setApplicationId(loggedInUser.applicationId)
        setEmployeeId(loggedInUser.employeeId)
        // The whole User is also kept as JSON, next to the individual fields saved above.
        setUserJson(loggedInUser)
        // The table is cleared before the insert, so the cached user row is the latest login
        // rather than one added beside older ones.
        userDao.deleteAll()
        userDao.insert(loggedInUser)
    }

    //微信一键登录
    suspend fun weChatLogin(listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val result = remoteDataSource.weChatLogin()) {
            is ResultData.Success -> {
                setLoggedInUser(result.data)
                listModel?.postValue(ListModel(isLoading = false, isSuccess = true))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(isLoading = false, errorMessage = result.message, errorCode = result.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(isLoading = false, errorMessage = result.message, errorCode = result.code))
            }
        }
    }

    //获取用户信息
    suspend fun getUserInfo2(listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val result = remoteDataSource.getUserInfo2()) {
            is ResultData.Success -> {
                // As with login, the profile is stored before success is posted to observers.
                setLoggedInUserInfo(result.data)
                listModel?.postValue(ListModel(isLoading = false, isSuccess = true))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(isLoading = false, errorMessage = result.message, errorCode = result.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(isLoading = false, errorMessage = result.message, errorCode = result.code))
            }
        }
    }

    //保存登录用户详细信息
    private fun setLoggedInUserInfo(loggedInUserInfo: UserInfo2) {
        // Auth status and tenant are written only when employeeInfo is present. Without it, the
        // previously stored tenant values are left untouched.
        loggedInUserInfo.employeeInfo?.let {
            setAuthStatus(it.authStatus)
            setTenantId(it.tenantId)
            setTenantName(it.tenantName)
        }
        setUserName(loggedInUserInfo.nickName)
        setUserAvatar(loggedInUserInfo.avatar)
        setEmployee(loggedInUserInfo.isEmployee)
        setUserInfoJson(loggedInUserInfo)

        setImId(loggedInUserInfo.imAccid)
        setImToken(loggedInUserInfo.imToken)
        // The stored mobile is overwritten only by a non-empty number. A null or "" mobile keeps
        // whatever number was saved earlier.
        loggedInUserInfo.mobile?.let {
            if(!it.isNullOrEmpty()){
                setMobile(it)
            }
        }

        // This replaces the cached profile row the same way setLoggedInUser replaces the user row.
        userInfo2Dao.deleteAll()
        userInfo2Dao.insert(loggedInUserInfo)
    }

    //获取申请公司列表
    suspend fun getMyApply(listModel: MutableLiveData<ListModel<List<ApplyRecordsBean>>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        when (val result = remoteDataSource.getMyCompanyList()) {
            is ResultData.Success -> {
                // Success carries the list in data and does not pass isSuccess, unlike the other
                // methods, so observers of this LiveData read the data field.
                listModel?.postValue(ListModel(data = result.data, isLoading = false))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(isLoading = false, errorMessage = result.message, errorCode = result.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(isLoading = false, errorMessage = result.message, errorCode = result.code))
            }
        }
    }



}
