/*
 * Loads an activity content's detail and its report record for a user. Each outcome is posted into
 * a non-null LiveData, either as data or as an error with its code.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ActivityDetailBean
import com.ixlavia.app.data.bean.ReportRecordBean
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class CourseTwoRepository(private val remoteDataSource: RemoteDataSource) {

    suspend fun getUserActivityContentDetail(activityContentId: String, activityId: String, classId: String, userId: String,
                                             listModel: MutableLiveData<ListModel<ActivityDetailBean>>) {
        listModel.postValue(ListModel(isLoading = true))
        // All four ids are passed through unchanged. Loading is posted before the request and the
        // result post replaces it; an observer may see only the result, because postValue delivers
        // the last value set before the main thread runs.
        when (val it = remoteDataSource.getUserActivityContentDetail(activityContentId, activityId, classId, userId)) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }

    suspend fun getReportRecord(activityContentId: String, activityId: String, bizId: String, bizType: String, userId: String,
                                listModel: MutableLiveData<ListModel<ReportRecordBean>>) {
        // Unlike the detail call, no loading value is posted, so the LiveData moves straight from
        // its previous value to this result.
        when (val it = remoteDataSource.getReportRecord(activityContentId, activityId, bizId, bizType, userId)) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }
}
