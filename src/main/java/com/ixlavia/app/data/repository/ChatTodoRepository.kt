/*
 * Fetches the unhandled to-do count for the message tab and posts it, or the error, into an
 * optional LiveData.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

/**
 * 消息页签 (ChatTodoFragment): 未处理的待办数量.
 */
class ChatTodoRepository(private val remoteDataSource: RemoteDataSource) {

    suspend fun getUnHandleCount(listModel: MutableLiveData<ListModel<String>>?) {
        // No loading state is posted first. The count arrives as a string, and a null listModel
        // still sends the request.
        when (val result = remoteDataSource.getUnHandleCount()) {
            is ResultData.Success -> listModel?.postValue(ListModel(data = result.data))
            is ResultData.ErrorMessage -> listModel?.postValue(
                ListModel(errorMsg = result.message, errorCode = result.code)
            )
            is ResultData.Error -> listModel?.postValue(
                ListModel(errorMsg = result.message, errorCode = result.code)
            )
        }
    }
}
