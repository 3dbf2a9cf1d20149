/*
 * Logs in with mobile, password, code and key, and stores the returned user through a
 * PhoneLoginRepository instance. The remaining login calls are passed straight to that same
 * instance, so both login paths end in the same user-saving step.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ApplyRecordsBean
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

/**
 * 密码登录 (PassWordLoginActivity) 的请求. 微信登录、用户信息和申请列表与验证码登录相同,
 * 交给 PhoneLoginRepository, 登录成功后同样保存用户.
 */
class PassWordLoginRepository(private val remoteDataSource: RemoteDataSource) {

    /**
     * Built from the same remote data source, so the delegated calls and the saved login go to one
     * backend; each PassWordLoginRepository creates its own.
     */
    private val phoneLoginRepository = PhoneLoginRepository(remoteDataSource)

    //账号密码登录
    suspend fun passwordLogin(
        mobile: String, password: String, code: String, key: String,
        listModel: MutableLiveData<ListModel<Int>>?
    ) {
        // The LiveData is nullable: with null, every post is skipped through ?. while the login
        // request and the user save still run.
        listModel?.postValue(ListModel(isLoading = true))
        when (val result = remoteDataSource.passwordLogin(mobile, password, code, key)) {
            is ResultData.Success -> {
                // setLoggedInUser runs before success is posted, so observers hear of success only
                // after that call has returned.
                phoneLoginRepository.setLoggedInUser(result.data)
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

    //微信一键登录
    suspend fun weChatLogin(listModel: MutableLiveData<ListModel<Int>>?) =
        phoneLoginRepository.weChatLogin(listModel)

    //获取用户信息
    suspend fun getUserInfo2(listModel: MutableLiveData<ListModel<Int>>?) =
        phoneLoginRepository.getUserInfo2(listModel)

    //获取申请公司列表
    suspend fun getMyApply(listModel: MutableLiveData<ListModel<List<ApplyRecordsBean>>>?) =
        phoneLoginRepository.getMyApply(listModel)
}
