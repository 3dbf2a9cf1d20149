/*
 * Runs one user-info request on the IO dispatcher inside launchUI. The ViewModel never sets
 * mInfo2Status itself, so its Int-typed status changes only through the repository call that
 * receives it.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.repository.JoinCompanySuccessRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class JoinCompanySuccessViewModel(private val repository: JoinCompanySuccessRepository) : BaseViewModel() {

    val mInfo2Status = MutableLiveData<ListModel<Int>>()

    fun getUserInfo2(): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getUserInfo2(mInfo2Status)
        }
    }
}
