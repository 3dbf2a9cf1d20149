/*
 * Serves the code-based phone binding screen mostly by delegation. School authorization and
 * my-school calls go to its own WelcomeRepository. SMS, login, user info and WeChat binding go to
 * its own BindPhoneRepository, which in turn passes most of them on to a PhoneLoginRepository. All
 * of them share the RemoteDataSource passed in. Only getMyApply talks to RemoteDataSource here,
 * posting loading, then the list or the error, into an optional LiveData.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ApplyAuthBean
import com.ixlavia.app.data.bean.ApplyRecordsBean
import com.ixlavia.app.data.bean.SchoolBean
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

/**
 * 验证码绑定手机号 (BindPhoneCodeViewModel): 绑定手机号的请求, 加上学校的授权与我的学校.
 * 与绑定手机号、启动页相同的请求交给 BindPhoneRepository 和 WelcomeRepository.
 */
class BindPhoneCodeRepository(private val remoteDataSource: RemoteDataSource) {

    /**
     * These delegates are created with this repository, so each instance has its own delegate
     * chain over the same data source.
     */
    private val bindPhoneRepository = BindPhoneRepository(remoteDataSource)
    private val welcomeRepository = WelcomeRepository(remoteDataSource)

    suspend fun getApplyAuth(
        userId: String?, tenantId: String?, listModel: MutableLiveData<ListModel<ApplyAuthBean>>?
    ) = welcomeRepository.getApplyAuth(userId, tenantId, listModel)

    suspend fun getMySchool(listModel: MutableLiveData<ListModel<MutableList<SchoolBean>>>?) =
        welcomeRepository.getMySchool(listModel)

    suspend fun sendSms(phone: String?, type: String?, listModel: MutableLiveData<ListModel<Int>>?) =
        bindPhoneRepository.sendSms(phone, type, listModel)

    suspend fun smsLogin(mobile: String?, sms: String?, listModel: MutableLiveData<ListModel<Int>>?) =
        bindPhoneRepository.smsLogin(mobile, sms, listModel)

    suspend fun getUserInfo2(listModel: MutableLiveData<ListModel<Int>>?) =
        bindPhoneRepository.getUserInfo2(listModel)

    suspend fun bindWeChat(listModel: MutableLiveData<ListModel<Int>>?) =
        bindPhoneRepository.bindWeChat(listModel)

    //获取申请公司列表
    suspend fun getMyApply(listModel: MutableLiveData<ListModel<MutableList<ApplyRecordsBean>>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        // A null listModel still sends the request; only the posting is skipped. On success the
        // result list is copied into a new mutable list before it is posted.
        when (val result = remoteDataSource.getMyCompanyList()) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(data = result.data.toMutableList(), isLoading = false))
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
