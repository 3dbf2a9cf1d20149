/*
 * Loads notices and system messages and marks a notice by id. Each request runs on the IO
 * dispatcher inside launchUI with its own LiveData. Notices and system messages are fetched
 * independently, so a screen can show both lists without one status masking the other.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.NoticeDataBean
import com.ixlavia.app.data.bean.SystemMessageDataBean
import com.ixlavia.app.data.bean.body.SystemMessageBody
import com.ixlavia.app.data.repository.ServiceAccountMessageRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ServiceAccountMessageViewModel(private val repository: ServiceAccountMessageRepository) : BaseViewModel() {

    val mNoticeStatus = MutableLiveData<ListModel<NoticeDataBean>>()
    val mSystemMessageStatus = MutableLiveData<ListModel<SystemMessageDataBean>>()
    val mMarkStatus = MutableLiveData<ListModel<String>>()

    /**
     * current and size are paging values passed straight through, as are employee and employeeId.
     * No range checks happen here, so page numbering follows whatever the repository expects.
     */
    fun getNotice(employee: Boolean, current: Int, size: Int, employeeId: String): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getNotice(employee, current, size, employeeId, mNoticeStatus)
        }
    }

    fun getSystemMessage(body: SystemMessageBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getSystemMessage(body, mSystemMessageStatus)
        }
    }

    fun markNotice(id: String): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.markNotice(id, mMarkStatus)
        }
    }
}
