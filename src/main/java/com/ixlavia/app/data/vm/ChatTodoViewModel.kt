/*
 * Fetches the unhandled to-do count off the main thread and exposes it through mCountStatus, which
 * the repository fills.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.repository.ChatTodoRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ChatTodoViewModel(private val repository: ChatTodoRepository) : BaseViewModel() {

    val mCountStatus = MutableLiveData<ListModel<String>>()
    /**
     * The returned Job lets a caller cancel the request; the count arrives typed as a String.
     */
    fun getUnHandleCount(): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getUnHandleCount(mCountStatus)
        }
    }
}
