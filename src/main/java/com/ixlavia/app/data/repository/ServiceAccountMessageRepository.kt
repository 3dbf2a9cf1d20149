/*
 * Loads paged service notices and system messages, and marks a notice as read, posting each
 * outcome to a LiveData the caller passes in. getNotice picks one of two endpoints by the employee
 * flag, using the same paging arguments for both. markNotice posts no loading state and sends back
 * the id rather than a server payload.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.NoticeDataBean
import com.ixlavia.app.data.bean.SystemMessageDataBean
import com.ixlavia.app.data.bean.body.MarkNoticeBody
import com.ixlavia.app.data.bean.body.SystemMessageBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class ServiceAccountMessageRepository(private val remoteDataSource: RemoteDataSource) {

    //服务通知：企业员工为 b2ToG，其余为 gToC
    suspend fun getNotice(employee: Boolean, current: Int, size: Int, employeeId: String, listModel: MutableLiveData<ListModel<NoticeDataBean>>) {
        listModel.postValue(ListModel(isLoading = true))
        // current and size are passed unchanged to whichever endpoint is chosen; both give
        // NoticeDataBean, so the shared when below handles either one.
        val result = if (employee) remoteDataSource.getServiceNotice(current, size, employeeId)
        else remoteDataSource.getWorkerNotice(current, size, employeeId)
        when (result) {
            is ResultData.Success -> listModel.postValue(ListModel(data = result.data))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = result.message, errorCode = result.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = result.message, errorCode = result.code))
        }
    }

    suspend fun getSystemMessage(body: SystemMessageBody, listModel: MutableLiveData<ListModel<SystemMessageDataBean>>) {
        listModel.postValue(ListModel(isLoading = true))
        when (val it = remoteDataSource.getSystemMessage(body)) {
            is ResultData.Success -> listModel.postValue(ListModel(data = it.data))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }

    //标记已读，成功时送回公告id
    suspend fun markNotice(id: String, listModel: MutableLiveData<ListModel<String>>) {
        // The id is wrapped in a one-element list for the request; on success that same id is
        // posted back, so the observer knows which notice was marked.
        when (val it = remoteDataSource.markNotice(MarkNoticeBody(listOf(id)))) {
            is ResultData.Success -> listModel.postValue(ListModel(data = id))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = it.message, errorCode = it.code))
        }
    }
}
