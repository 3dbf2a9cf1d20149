/*
 * Backs the to-do screen. Each method starts a coroutine through launchUI, moves to
 * Dispatchers.IO, and calls the repository with the request and the LiveData that belongs to that
 * request. Each method returns the Job, so a caller can cancel the request.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.TodoListBean
import com.ixlavia.app.data.bean.body.ToDoListBody
import com.ixlavia.app.data.repository.TodoRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class TodoViewModel(private val repository: TodoRepository) : BaseViewModel() {

    val mTodoListStatus = MutableLiveData<ListModel<TodoListBean>>()
    fun toDoList(body: ToDoListBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.toDoList(body, mTodoListStatus)
        }
    }

    /**
     * Kept apart from mTodoListStatus, so a state update does not notify observers of the list.
     */
    val mHandleStateStatus = MutableLiveData<ListModel<String>>()
    fun updateHandleState(id: String, handleState: Int): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.updateHandleState(id, handleState, mHandleStateStatus)
        }
    }
}
