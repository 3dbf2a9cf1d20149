/*
 * Sets a new password on the IO dispatcher inside launchUI. The password string is passed through
 * with no validation in this class, and the result is seen only through mSetStatus.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.repository.SetPassWordRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class SetPassWordViewModel(private val repository: SetPassWordRepository) : BaseViewModel() {

    val mSetStatus = MutableLiveData<ListModel<Int>>()

    fun setPassword(password: String): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.setPassword(password, mSetStatus)
        }
    }
}
