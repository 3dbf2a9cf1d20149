/*
 * Loads the to-do message list and updates a to-do's handle state, posting outcomes to an optional
 * LiveData that may be null.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.TodoListBean
import com.ixlavia.app.data.bean.body.ToDoListBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

/**
 * 待办 (ChatTodoFragment): 待办消息列表与标记已处理.
 */
class TodoRepository(private val remoteDataSource: RemoteDataSource) {

    //待办消息列表
    suspend fun toDoList(body: ToDoListBody, listModel: MutableLiveData<ListModel<TodoListBean>>?) {
        // A null LiveData skips every post, but the request still runs.
        listModel?.postValue(ListModel(loading = true))
        when (val result = remoteDataSource.toDoList(body)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(loading = false, data = result.data))
            }
            is ResultData.ErrorMessage -> {
                // ErrorMessage and Error post the same fields, so the observer sees a single kind
                // of failure carrying the message and code.
                listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
            }
        }
    }

    //更新处理状态, 成功时带回该条待办的 id
    suspend fun updateHandleState(id: String, handleState: Int, listModel: MutableLiveData<ListModel<String>>?) {
        // No loading state is posted here, and handleState goes to the server unchanged; on
        // success the id is sent back, so the observer knows which to-do changed.
        when (val result = remoteDataSource.updateHandleState(id, handleState)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(data = id))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(errorMsg = result.message, errorCode = result.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(errorMsg = result.message, errorCode = result.code))
            }
        }
    }
}
