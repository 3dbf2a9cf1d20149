/*
 * Requests a page of course evaluations on the IO dispatcher inside a UI-started coroutine, and
 * leaves it to the repository to post progress and results to mEvaluationStatus.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.EvaluationPageBean
import com.ixlavia.app.data.bean.body.EvaluationPageBody
import com.ixlavia.app.data.repository.CourseAppraiseRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class CourseAppraiseViewModel(private val repository: CourseAppraiseRepository) : BaseViewModel() {

    val mEvaluationStatus = MutableLiveData<ListModel<EvaluationPageBean>>()
    /**
     * Each call reuses mEvaluationStatus, so a newly loaded page replaces the previous value
     * rather than adding to it.
     */
    fun getEvaluation(body: EvaluationPageBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getEvaluation(body, mEvaluationStatus)
        }
    }
}
