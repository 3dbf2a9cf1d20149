/*
 * Runs the classroom-note requests against RemoteDataSource: a page of notes, the note counts, and
 * deleting notes. Each method posts loading to an optional LiveData, awaits one call, then posts
 * loading cleared with either the data or the server's message and code. The three methods share
 * no state, so they can run in any order.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ClassroomNodesBean
import com.ixlavia.app.data.bean.ClassroomNodesCountBean
import com.ixlavia.app.data.bean.body.ClassroomNodesBody
import com.ixlavia.app.data.bean.body.ClassroomNotesPageBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

/**
 * 课堂笔记 (CourseNoteFragment): 笔记列表、笔记数量、删除笔记.
 */
class CourseNoteRepository(private val remoteDataSource: RemoteDataSource) {

    //笔记列表
    suspend fun getClassroomNodes(
        body: ClassroomNotesPageBody, listModel: MutableLiveData<ListModel<ClassroomNodesBean>>?
    ) {
        listModel?.postValue(ListModel(loading = true))
        // Both failure kinds post the same fields, so observers see only the message and code, not
        // which kind occurred.
        when (val result = remoteDataSource.getClassroomNodes(body)) {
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

    //笔记数量
    suspend fun getClassroomNodesCount(
        body: ClassroomNodesBody, listModel: MutableLiveData<ListModel<ClassroomNodesCountBean>>?
    ) {
        listModel?.postValue(ListModel(loading = true))
        // Independent of getClassroomNodes: it posts to its own LiveData, so a count can refresh
        // without reloading the list.
        when (val result = remoteDataSource.getClassroomNodesCount(body)) {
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

    //删除笔记
    suspend fun deleteNodes(ids: List<String>, listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(ListModel(loading = true))
        // The ids go to deleteStudentNotes unchanged and unchecked, so an empty list still sends a
        // request. Success posts only isSuccess, so callers wanting the updated list must call
        // getClassroomNodes again.
        when (val result = remoteDataSource.deleteStudentNotes(ids)) {
            is ResultData.Success -> {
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
