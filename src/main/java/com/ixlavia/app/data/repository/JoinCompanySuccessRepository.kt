/*
 * Fetches the user's profile from the remote source and copies it into local storage, both through
 * the set* helpers and by replacing the rows of the UserInfo2 table. On success, everything is
 * stored before closeFg is posted, so code reacting to that flag runs after the local write.
 * Failures leave local storage untouched and post the error message and code.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.db.AppDatabase
import com.ixlavia.app.data.db.UserInfo2Dao
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData
import com.ixlavia.base.UserInfo2
import com.ixlavia.base.setAuthStatus
import com.ixlavia.base.setEmployee
import com.ixlavia.base.setImId
import com.ixlavia.base.setImToken
import com.ixlavia.base.setMobile
import com.ixlavia.base.setTenantId
import com.ixlavia.base.setTenantName
import com.ixlavia.base.setUserAvatar
import com.ixlavia.base.setUserInfoJson
import com.ixlavia.base.setUserName

class JoinCompanySuccessRepository(private val remoteDataSource: RemoteDataSource) {

    /**
     * Resolved once in init from AppDatabase.getInstance(), so this repository instance reuses the
     * same DAO for its whole lifetime.
     */
    private val userInfo2Dao: UserInfo2Dao

    init {
        val db = AppDatabase.getInstance()
        userInfo2Dao = db.userInfo2Dao()
    }

    suspend fun getUserInfo2(listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(
            ListModel(
                loading = true
            )
        )

        val result = remoteDataSource.getUserInfo2()
        when (result) {
            is ResultData.Success -> {
                setLoggedInUserInfo(result.data)
                listModel?.postValue(
                    ListModel(
                        loading = false,
                        closeFg = true
                    )
                )
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(
                    ListModel(
                        loading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
            is ResultData.Error -> {
                listModel?.postValue(
                    ListModel(
                        loading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
        }
    }

    /**
     * Some fields are written only when a value is present. Without employeeInfo, the stored auth
     * status, tenant id and tenant name keep their earlier values, and a null or empty mobile
     * leaves the stored mobile unchanged.
     */
    private fun setLoggedInUserInfo(loggedInUserInfo: UserInfo2) {
        if (loggedInUserInfo.employeeInfo != null) {
            setAuthStatus(loggedInUserInfo.employeeInfo!!.authStatus)
            setTenantId(loggedInUserInfo.employeeInfo!!.tenantId)
            setTenantName(loggedInUserInfo.employeeInfo!!.tenantName)
        }
        setUserName(loggedInUserInfo.nickName)
        setUserAvatar(loggedInUserInfo.avatar)
        setEmployee(loggedInUserInfo.isEmployee)

        setUserInfoJson(loggedInUserInfo)

        setImId(loggedInUserInfo.imAccid)
        setImToken(loggedInUserInfo.imToken)

        val mobile = loggedInUserInfo.mobile
        if (!mobile.isNullOrEmpty()) {
            setMobile(mobile!!)
        }

        //UserInfo2数据库操作
        userInfo2Dao.deleteAll()
        // Because deleteAll runs first, the table holds just this user after the insert rather
        // than adding to earlier records.
        userInfo2Dao.insert(loggedInUserInfo)
    }
}
