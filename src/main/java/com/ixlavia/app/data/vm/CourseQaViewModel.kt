/*
 * Loads the classroom question list and the question counts, each into its own LiveData, by
 * running the repository call on the IO dispatcher from a UI-started coroutine.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.QuestionCountBean
import com.ixlavia.app.data.bean.QuestionDataBean
import com.ixlavia.app.data.bean.body.CourseQuestionBody
import com.ixlavia.app.data.bean.body.QuestionCountBody
import com.ixlavia.app.data.repository.CourseQaRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class CourseQaViewModel(private val repository: CourseQaRepository) : BaseViewModel() {

    val mQuestionListStatus = MutableLiveData<ListModel<QuestionDataBean>>()
    /**
     * withContext suspends the UI coroutine until the repository call returns, so the Job
     * completes only after that call has finished.
     */
    fun getClassroomQuestionList(body: CourseQuestionBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getClassroomQuestionList(body, mQuestionListStatus)
        }
    }

    val mQuestionCountStatus = MutableLiveData<ListModel<QuestionCountBean>>()
    fun getClassroomQuestionCount(body: QuestionCountBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getClassroomQuestionCount(body, mQuestionCountStatus)
        }
    }
}
