/*
 * Fetches one page of course evaluations for the given body and posts loading, then the page or
 * the error, into an optional LiveData.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.EvaluationPageBean
import com.ixlavia.app.data.bean.body.EvaluationPageBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

/**
 * 课程评价 (CourseAppraiseFragment): 评价列表.
 */
class CourseAppraiseRepository(private val remoteDataSource: RemoteDataSource) {

    //评价列表
    suspend fun getEvaluation(body: EvaluationPageBody, listModel: MutableLiveData<ListModel<EvaluationPageBean>>?) {
        listModel?.postValue(ListModel(loading = true))
        // Both error kinds map to the same errorMsg and code. The loading post comes first, and
        // because postValue dispatches only the last value set before the main thread runs, it can
        // be skipped when the result follows quickly.
        when (val result = remoteDataSource.getEvaluation(body)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(loading = false, data = result.data))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
            }
        }
    }
}
