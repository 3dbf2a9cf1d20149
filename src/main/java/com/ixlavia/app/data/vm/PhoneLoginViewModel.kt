/*
 * Starts SMS login, SMS sending, WeChat login, a second user-info fetch and an apply-record fetch,
 * each inside launchUI with the repository call moved to Dispatchers.IO. Every method hands one of
 * the MutableLiveData fields below to the repository, and this class never writes to them itself,
 * so callers observe those fields for results.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ApplyRecordsBean
import com.ixlavia.app.data.repository.PhoneLoginRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhoneLoginViewModel(internal val repository: PhoneLoginRepository) : BaseViewModel() {

    /**
     * Each field is used by exactly one method below, for example mSendStatus by sendSms and
     * mMyApplyStatus by getMyApply.
     */
    val mLoginStatus = MutableLiveData<ListModel<Int>>()
    val mSendStatus = MutableLiveData<ListModel<Int>>()
    val mWechatLoginStatus = MutableLiveData<ListModel<Int>>()
    val mInfo2Status = MutableLiveData<ListModel<Int>>()
    val mMyApplyStatus = MutableLiveData<ListModel<List<ApplyRecordsBean>>>()

    fun smsLogin(mobile: String, sms: String) = launchUI {
        withContext(Dispatchers.IO) {
            repository.smsLogin(mobile, sms,mLoginStatus)
        }
    }

    fun sendSms(phone: String, type: String) = launchUI {
        withContext(Dispatchers.IO) {
            repository.sendSms(phone, type,mSendStatus)
        }
    }

    fun weChatLogin() = launchUI {
        withContext(Dispatchers.IO) {
            repository.weChatLogin(mWechatLoginStatus)
        }
    }

    fun getUserInfo2() = launchUI {
        withContext(Dispatchers.IO) {
            repository.getUserInfo2(mInfo2Status)
        }
    }

    fun getMyApply() = launchUI {
        withContext(Dispatchers.IO) {
            repository.getMyApply(mMyApplyStatus)
        }
    }
}
