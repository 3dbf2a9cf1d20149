/*
 * Sends a login log entry on the IO dispatcher inside launchUI. The outcome reaches observers only
 * through mLoginLogStatus, which is handed to the repository.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.repository.HomeIndexRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeIndexViewModel(private val repository: HomeIndexRepository) : BaseViewModel() {
    val mLoginLogStatus = MutableLiveData<ListModel<Int>>()
    fun loginLog() = launchUI {
        withContext(Dispatchers.IO) {
            repository.loginLog(mLoginLogStatus)
        }
    }
}
