/*
 * Runs four independent repository actions: unbind, bind, user lookup and update check. Each
 * method launches a coroutine through launchUI, runs its repository call on the IO dispatcher, and
 * passes its own LiveData field along. Callers read outcomes from those fields, since the returned
 * Job only reports completion or cancellation.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.AppUpdateBean
import com.ixlavia.app.data.bean.WxUserBean
import com.ixlavia.app.data.repository.SettingRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class SettingViewModel(val repository: SettingRepository) : BaseViewModel() {
    /**
     * Unbind and bind use separate LiveData fields, so an observer can tell which call a result
     * belongs to.
     */
    val mUnBindWxStatus: MutableLiveData<ListModel<Int>> = MutableLiveData()
    val mBindWxStatus: MutableLiveData<ListModel<Int>> = MutableLiveData()
    val mWxUserStatus: MutableLiveData<ListModel<WxUserBean>> = MutableLiveData()
    val mCheckUpdateStatus: MutableLiveData<ListModel<AppUpdateBean>> = MutableLiveData()

    fun unBindWx(): Job {
        return launchUI {
            // The launched coroutine suspends until the repository call returns on the IO
            // dispatcher.
            withContext(Dispatchers.IO) {
                repository.unBindWx(mUnBindWxStatus)
            }
        }
    }

    fun bindWx(): Job {
        return launchUI {
            withContext(Dispatchers.IO) {
                repository.bindWx(mBindWxStatus)
            }
        }
    }

    fun getWxUser(): Job {
        return launchUI {
            withContext(Dispatchers.IO) {
                repository.getWxUser(mWxUserStatus)
            }
        }
    }

    /**
     * appCode and version go to the repository unchanged, because no check is made here.
     */
    fun checkUpdate(appCode: String, version: String): Job {
        return launchUI {
            withContext(Dispatchers.IO) {
                repository.checkUpdate(appCode, version, mCheckUpdateStatus)
            }
        }
    }
}
