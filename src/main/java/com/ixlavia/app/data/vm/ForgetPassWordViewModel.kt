/*
 * Provides the SMS verification steps: checking that a mobile is registered, sending a code and
 * verifying it. Each step runs its repository call on the IO dispatcher inside launchUI and
 * reports through its own LiveData. A screen therefore observes the three fields separately and
 * decides the order in which the steps are called.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.repository.ForgetPassWordRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForgetPassWordViewModel(internal val repository: ForgetPassWordRepository) : BaseViewModel() {

    val mCheckMobileStatus = MutableLiveData<ListModel<Int>>()
    val mSendStatus = MutableLiveData<ListModel<Int>>()
    val mCheckStatus = MutableLiveData<ListModel<Int>>()

    //手机号是否已注册
    fun checkMobile(mobile: String) = launchUI {
        withContext(Dispatchers.IO) {
            repository.checkMobile(mobile, mCheckMobileStatus)
        }
    }

    fun sendSms(phone: String, type: String) = launchUI {
        withContext(Dispatchers.IO) {
            repository.sendSms(phone, type, mSendStatus)
        }
    }

    //校验验证码
    fun checkPhoneCode(code: String, key: String) = launchUI {
        withContext(Dispatchers.IO) {
            repository.checkPhoneCode(code, key, mCheckStatus)
        }
    }
}
