/*
 * Starts apply-record queries from a UI coroutine and runs the repository call on the IO
 * dispatcher, while the repository posts its results into mRecordsStatus.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.StudentApplyAuthBean
import com.ixlavia.app.data.repository.AuditRecordsRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class AuditRecordsViewModel(private val repository: AuditRecordsRepository) : BaseViewModel() {

    /**
     * Both queries post into this one LiveData, so an observer cannot tell which query produced a
     * value, and whichever call posts last wins.
     */
    val mRecordsStatus = MutableLiveData<ListModel<List<StudentApplyAuthBean>>>()

    fun queryApplyRecords(userId: String): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.queryApplyRecords(userId, mRecordsStatus)
        }
    }

    fun queryApplyRecords2(userId: String): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.queryApplyRecords2(userId, mRecordsStatus)
        }
    }
}
