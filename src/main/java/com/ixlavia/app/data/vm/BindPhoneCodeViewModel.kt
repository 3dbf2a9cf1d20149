/*
 * Each public method starts a coroutine through launchUI, moves to Dispatchers.IO, and hands the
 * repository the LiveData field that observers watch for that request's result. The fields are
 * created once per view model, so repeated calls of one method reuse the same LiveData.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData

import com.ixlavia.app.data.bean.ApplyAuthBean
import com.ixlavia.app.data.bean.ApplyRecordsBean
import com.ixlavia.app.data.bean.SchoolBean
import com.ixlavia.app.data.repository.BindPhoneCodeRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class BindPhoneCodeViewModel (private val repository: BindPhoneCodeRepository) : BaseViewModel(){
    /**
     * Passed to repository calls made on the IO dispatcher, so a write there must use postValue,
     * since setValue is only allowed on the main thread.
     */
    val mApplyAuthStatus = MutableLiveData<ListModel<ApplyAuthBean>>()
    val mMySchoolStatus = MutableLiveData<ListModel<MutableList<SchoolBean>>>()
    val mSendStatus = MutableLiveData<ListModel<Int>>()
    val mLoginStatus = MutableLiveData<ListModel<Int>>()
    val mInfo2Status = MutableLiveData<ListModel<Int>>()
    val mMyApplyStatus = MutableLiveData<ListModel<MutableList<ApplyRecordsBean>>>()
    val mBindWeChatStatus = MutableLiveData<ListModel<Int>>()

    /**
     * The caller can cancel the returned Job. userId and tenantId are forwarded unchanged, nulls
     * included.
     */
    fun getApplyAuth(userId: String?, tenantId: String?): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getApplyAuth(userId,tenantId,mApplyAuthStatus)
        }
    }

    fun getMySchool(): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getMySchool(mMySchoolStatus)
        }
    }


    fun sendSms(phone: String,type: String): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.sendSms(phone,type,mSendStatus)
        }
    }

    /**
     * Results go to mLoginStatus, separate from mSendStatus, so sending the code and logging in
     * are observed independently.
     */
    fun smsLogin(mobile: String,sms: String): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.smsLogin(mobile,sms,mLoginStatus)
        }
    }



    fun getUserInfo2(): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getUserInfo2(mInfo2Status)
        }
    }

    fun getMyApply(): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getMyApply(mMyApplyStatus)
        }
    }

    fun bindWeChat(): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.bindWeChat(mBindWeChatStatus)
        }
    }
}
