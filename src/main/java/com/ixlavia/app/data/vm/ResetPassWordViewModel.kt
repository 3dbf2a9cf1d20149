/*
 * Runs a password reset through the repository on Dispatchers.IO inside launchUI, passing
 * mResetStatus along; nothing here writes that field, so observers watch it for the outcome.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.repository.ResetPassWordRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetPassWordViewModel(internal val repository: ResetPassWordRepository) : BaseViewModel() {
    val mResetStatus = MutableLiveData<ListModel<Int>>()

    fun resetPassword(phone:String,sms:String,password:String) = launchUI {
        withContext(Dispatchers.IO){
            repository.resetPassword(phone, sms,password, mResetStatus)
        }
    }
}
