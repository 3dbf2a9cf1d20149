/*
 * Backs the main screen with several independent background requests, each run on the IO
 * dispatcher inside launchUI. Most of them give the repository a dedicated LiveData to report
 * into, so the activity reacts to each field separately. openApn and closeApn report nothing
 * beyond their Job.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.AppUpdateBean
import com.ixlavia.app.data.bean.NotReadNoticeCountBean
import com.ixlavia.app.data.bean.SwitchBean
import com.ixlavia.app.data.bean.body.SwitchBody
import com.ixlavia.app.data.repository.Main2Repository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Main2ViewModel(private val repository: Main2Repository) : BaseViewModel() {
    val mCheckUpdateStatus = MutableLiveData<ListModel<AppUpdateBean>>()
    val mCountStatus = MutableLiveData<ListModel<String>>()
    val mInfo2Status = MutableLiveData<ListModel<Int>>()
    val mNotReadNoticeCountStatus = MutableLiveData<ListModel<NotReadNoticeCountBean>>()
    val mRefreshTokenStatus = MutableLiveData<ListModel<Int>>()
    val mSwitchStatus = MutableLiveData<ListModel<SwitchBean>>()

    /**
     * appCode and version are forwarded exactly as given. Any comparison with a newer release
     * happens in the repository, and its result lands in mCheckUpdateStatus.
     */
    fun checkUpdate(appCode: String, version: String) = launchUI {
        withContext(Dispatchers.IO) {
            repository.checkUpdate(appCode, version, mCheckUpdateStatus)
        }
    }

    /**
     * No status LiveData is passed, so observers cannot see whether this call succeeded or failed.
     */
    fun openApn() = launchUI {
        withContext(Dispatchers.IO) {
            repository.openApn()
        }
    }

    fun closeApn() = launchUI {
        withContext(Dispatchers.IO) {
            repository.closeApn()
        }
    }

    fun getUnHandleCount() = launchUI {
        withContext(Dispatchers.IO) {
            repository.getUnHandleCount(mCountStatus)
        }
    }

    fun getUserInfo2() = launchUI {
        withContext(Dispatchers.IO) {
            repository.getUserInfo2(mInfo2Status)
        }
    }

    /**
     * The body describes the switch, and the result arrives in mSwitchStatus as a SwitchBean.
     */
    fun switchPersonOrCompany(body: SwitchBody) = launchUI {
        withContext(Dispatchers.IO) {
            repository.switchPersonOrCompany(body, mSwitchStatus)
        }
    }
}
