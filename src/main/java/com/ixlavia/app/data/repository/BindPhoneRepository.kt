/*
 * Handles phone binding after a WeChat login. Code sending, SMS login, user info and the apply
 * list pass straight through to a private PhoneLoginRepository built on the same RemoteDataSource,
 * while the WeChat binding is requested here. Results reach the caller through an optional
 * LiveData as loading, then success or error.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ApplyRecordsBean
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

/**
 * 微信登录后绑定手机号 (BindPhoneActivity): 验证码登录, 再把微信绑定到该账号.
 * 验证码、登录、用户信息和申请列表与验证码登录相同, 交给 PhoneLoginRepository.
 */
class BindPhoneRepository(private val remoteDataSource: RemoteDataSource) {

    private val phoneLoginRepository = PhoneLoginRepository(remoteDataSource)

    //发送验证码
    suspend fun sendSms(phone: String?, type: String?, listModel: MutableLiveData<ListModel<Int>>?) =
        phoneLoginRepository.sendSms(phone, type, listModel)

    //手机号验证码登录
    suspend fun smsLogin(mobile: String?, sms: String?, listModel: MutableLiveData<ListModel<Int>>?) =
        phoneLoginRepository.smsLogin(mobile, sms, listModel)

    //获取用户信息
    suspend fun getUserInfo2(listModel: MutableLiveData<ListModel<Int>>?) =
        phoneLoginRepository.getUserInfo2(listModel)

    //获取申请公司列表
    suspend fun getMyApply(listModel: MutableLiveData<ListModel<List<ApplyRecordsBean>>>?) =
        phoneLoginRepository.getMyApply(listModel)

    //绑定微信
    suspend fun bindWeChat(listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        // Success carries no data, only isSuccess, and both error kinds post the message and code
        // the same way. With a null listModel the bind request still runs and its outcome is
        // dropped.
        when (val result = remoteDataSource.bindWeChat()) {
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
}
