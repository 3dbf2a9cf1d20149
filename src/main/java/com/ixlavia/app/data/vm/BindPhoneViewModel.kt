/*
 * Drives phone verification, SMS login, user info, apply-record and WeChat binding requests
 * through a BindPhoneRepository. Each function starts a coroutine with launchUI, moves the
 * repository call onto Dispatchers.IO, and passes the matching MutableLiveData field so the
 * repository can publish the result there.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ApplyRecordsBean
import com.ixlavia.app.data.repository.BindPhoneRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BindPhoneViewModel(private val repository: BindPhoneRepository): BaseViewModel() {
    /**
     * Status fields are handed to the repository rather than set here, so observers see results
     * only through these LiveData objects.
     */
    val mSendStatus = MutableLiveData<ListModel<Int>>()
    /**
     * 发送验证码
     */
    fun sendSms(phone: String, type: String) = launchUI {
        withContext(Dispatchers.IO) {
            repository.sendSms(phone, type, mSendStatus)
        }
    }

    val mLoginStatus = MutableLiveData<ListModel<Int>>()
    /**
     * 登陆账户
     */
    fun smsLogin(mobile: String, sms: String) = launchUI {
        withContext(Dispatchers.IO) {
            repository.smsLogin(mobile, sms, mLoginStatus)
        }
    }

    val mInfo2Status = MutableLiveData<ListModel<Int>>()
    /**
     * 获取用户信息
     */
    fun getUserInfo2() = launchUI {
        withContext(Dispatchers.IO) {
            repository.getUserInfo2(mInfo2Status)
        }
    }

    /**
     * Carries a list of apply records instead of an Int status.
     */
    val mMyApplyStatus = MutableLiveData<ListModel<List<ApplyRecordsBean>>>()
    fun getMyApply() = launchUI {
        withContext(Dispatchers.IO) {
            repository.getMyApply(mMyApplyStatus)
        }
    }

    val mBindWeChatStatus = MutableLiveData<ListModel<Int>>()
    fun bindWeChat() = launchUI {
        withContext(Dispatchers.IO) {
            repository.bindWeChat(mBindWeChatStatus)
        }
    }

}
