/*
 * Sends an image by its local path and a feedback form. Each call posts loading, then the result
 * or an error with its code, into the caller's LiveData.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ImageBean
import com.ixlavia.app.data.bean.body.FeedbackBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class FeedbackRepository(private val remoteDataSource: RemoteDataSource) {

    suspend fun updateImage(path: String, listModel: MutableLiveData<ListModel<ImageBean>>) {
        listModel.postValue(ListModel(isLoading = true))
        // The path goes to updateImage unchanged; on success the returned ImageBean is posted as
        // the data.
        when (val it = remoteDataSource.updateImage(path)) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }

    suspend fun addFeedback(body: FeedbackBody, listModel: MutableLiveData<ListModel<Any>>) {
        listModel.postValue(ListModel(isLoading = true))
        // Success posts only isSuccess and drops any data the call returned.
        when (val it = remoteDataSource.addFeedback(body)) {
            is ResultData.Success -> listModel.postValue(ListModel(isSuccess = true))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }
}
