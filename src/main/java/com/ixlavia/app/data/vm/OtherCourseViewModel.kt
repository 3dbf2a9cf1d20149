/*
 * Loads the detail of one activity on the IO dispatcher inside launchUI and reports it through
 * mActivityDetailStatus.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ExamActivityDetailBean
import com.ixlavia.app.data.bean.body.ActivityDetailBody
import com.ixlavia.app.data.repository.OtherCourseRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class OtherCourseViewModel(private val repository: OtherCourseRepository) : BaseViewModel() {

    val mActivityDetailStatus = MutableLiveData<ListModel<ExamActivityDetailBean>>()

    /**
     * The exam flag is only forwarded here. Whatever it selects, the result arrives typed as
     * ExamActivityDetailBean in either case.
     */
    fun getActivityDetail(exam: Boolean, body: ActivityDetailBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getActivityDetail(exam, body, mActivityDetailStatus)
        }
    }
}
