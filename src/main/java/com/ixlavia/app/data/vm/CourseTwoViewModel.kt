/*
 * Loads an activity content detail and a report record for a user, passing every id through to the
 * repository, which posts into the matching LiveData.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ActivityDetailBean
import com.ixlavia.app.data.bean.ReportRecordBean
import com.ixlavia.app.data.repository.CourseTwoRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class CourseTwoViewModel(private val repository: CourseTwoRepository) : BaseViewModel() {

    val mContentDetailStatus = MutableLiveData<ListModel<ActivityDetailBean>>()
    val mReportRecordStatus = MutableLiveData<ListModel<ReportRecordBean>>()

    /**
     * The four ids are forwarded in the same order, and none of them is checked or changed here.
     */
    fun getUserActivityContentDetail(activityContentId: String, activityId: String, classId: String, userId: String): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getUserActivityContentDetail(activityContentId, activityId, classId, userId, mContentDetailStatus)
        }
    }

    /**
     * bizId and bizType go straight through along with the activity ids; the result lands in
     * mReportRecordStatus, kept apart from the detail.
     */
    fun getReportRecord(activityContentId: String, activityId: String, bizId: String, bizType: String, userId: String): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getReportRecord(activityContentId, activityId, bizId, bizType, userId, mReportRecordStatus)
        }
    }
}
