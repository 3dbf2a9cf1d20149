/*
 * Submits a new classroom question on the IO dispatcher inside launchUI. Success or failure is
 * visible only through mAddStatus, which the repository receives along with the body.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.body.AddQuestionBody
import com.ixlavia.app.data.repository.QaAddRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class QaAddViewModel(private val repository: QaAddRepository) : BaseViewModel() {

    val mAddStatus = MutableLiveData<ListModel<Int>>()
    fun addClassroomQuestion(body: AddQuestionBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.addClassroomQuestion(body, mAddStatus)
        }
    }
}
