/*
 * Deletes course notes by id on the IO dispatcher inside launchUI. The whole id list goes to the
 * repository in one call, and the outcome is reported only through mDeleteStatus.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.repository.CourseNoteRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class NoteDetailViewModel(private val repository: CourseNoteRepository) : BaseViewModel() {

    val mDeleteStatus = MutableLiveData<ListModel<Int>>()
    fun deleteNodes(ids: List<String>): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.deleteNodes(ids, mDeleteStatus)
        }
    }
}
