/*
 * Loads an activity detail into the caller's LiveData, picking one of two remote endpoints by a
 * flag while both answer with the same detail type.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ExamActivityDetailBean
import com.ixlavia.app.data.bean.body.ActivityDetailBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class OtherCourseRepository(private val remoteDataSource: RemoteDataSource) {

    //笔试、面试的活动详情（exam 为 true），或测评的活动详情
    suspend fun getActivityDetail(exam: Boolean, body: ActivityDetailBody, listModel: MutableLiveData<ListModel<ExamActivityDetailBean>>) {
        listModel.postValue(ListModel(isLoading = true))
        // Both endpoints take the same body and give a result of the same type, so the single when
        // below handles either one.
        val result = if (exam) remoteDataSource.getActivityDetail(body) else remoteDataSource.getEvaluateActivityDetail(body)
        when (result) {
            is ResultData.Success -> listModel.postValue(ListModel(data = result.data))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = result.message, errorCode = result.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = result.message, errorCode = result.code))
        }
    }
}
