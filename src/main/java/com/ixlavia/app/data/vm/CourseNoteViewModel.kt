/*
 * Exposes three classroom-note requests: a page of notes, their counts and a bulk delete. Each
 * request has its own LiveData, which the repository fills while the call runs on the IO
 * dispatcher. Keeping the LiveData separate stops the results of concurrent calls from overwriting
 * one another.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ClassroomNodesBean
import com.ixlavia.app.data.bean.ClassroomNodesCountBean
import com.ixlavia.app.data.bean.body.ClassroomNodesBody
import com.ixlavia.app.data.bean.body.ClassroomNotesPageBody
import com.ixlavia.app.data.repository.CourseNoteRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class CourseNoteViewModel(private val repository: CourseNoteRepository) : BaseViewModel() {

    val mClassroomNodesStatus = MutableLiveData<ListModel<ClassroomNodesBean>>()
    fun getClassroomNodes(body: ClassroomNotesPageBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getClassroomNodes(body, mClassroomNodesStatus)
        }
    }

    val mClassroomNodesCountStatus = MutableLiveData<ListModel<ClassroomNodesCountBean>>()
    fun getClassroomNodesCount(body: ClassroomNodesBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getClassroomNodesCount(body, mClassroomNodesCountStatus)
        }
    }

    val mDeleteNodesStatus = MutableLiveData<ListModel<Int>>()
    /**
     * All ids go to the repository in one call, and the outcome is posted to mDeleteNodesStatus as
     * an Int-typed model; the note page is not reloaded here.
     */
    fun deleteNodes(ids: List<String>): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.deleteNodes(ids, mDeleteNodesStatus)
        }
    }
}
