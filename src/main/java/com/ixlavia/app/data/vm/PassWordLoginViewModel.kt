/*
 * Backs a login screen with four independent requests: password login, WeChat login, user info and
 * the user's application records. Each runs on the IO dispatcher inside launchUI and reports
 * through its own LiveData. Any order between the requests is up to the observing screen.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ApplyRecordsBean
import com.ixlavia.app.data.repository.PassWordLoginRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PassWordLoginViewModel(internal val repository: PassWordLoginRepository) : BaseViewModel() {

    val mLoginStatus = MutableLiveData<ListModel<Int>>()
    val mWechatLoginStatus = MutableLiveData<ListModel<Int>>()
    val mInfo2Status = MutableLiveData<ListModel<Int>>()
    val mMyApplyStatus = MutableLiveData<ListModel<List<ApplyRecordsBean>>>()

    /**
     * code and key are passed along with the credentials without any checks here.
     */
    fun passwordLogin(mobile: String, password: String, code: String, key: String) = launchUI {
        withContext(Dispatchers.IO) {
            repository.passwordLogin(mobile, password, code, key, mLoginStatus)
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
