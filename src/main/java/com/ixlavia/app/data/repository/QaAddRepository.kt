/*
 * Submits a classroom question and reports loading, then success or the failure message and code,
 * into an optional LiveData.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.body.AddQuestionBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

/**
 * 课堂提问 (QaAddPopup).
 */
class QaAddRepository(private val remoteDataSource: RemoteDataSource) {

    //提交问题
    suspend fun addClassroomQuestion(body: AddQuestionBody, listModel: MutableLiveData<ListModel<Int>>?) {
        // With a null LiveData the request is still sent; only the posts are skipped.
        listModel?.postValue(ListModel(loading = true))
        when (val result = remoteDataSource.addClassroomQuestion(body)) {
            is ResultData.Success -> {
                // Success carries no data; the view learns only through isSuccess that the
                // question was accepted.
                listModel?.postValue(ListModel(loading = false, isSuccess = true))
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
