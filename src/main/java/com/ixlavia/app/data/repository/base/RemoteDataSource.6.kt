package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.GroupDataBean
import com.ixlavia.app.data.bean.NoticeDataBean
import com.ixlavia.app.data.bean.SystemMessageDataBean
import com.ixlavia.app.data.bean.SystemMessageRecordsBean
import com.ixlavia.app.data.bean.body.MarkNoticeBody
import com.ixlavia.app.data.bean.body.NoticeBody
import com.ixlavia.app.data.bean.body.NoticeModelBody
import com.ixlavia.app.data.bean.body.ReadSystemMessageBody
import com.ixlavia.app.data.bean.body.SystemMessageBody
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall

/**
 * Every public method runs its private request inside safeApiCall, and every request maps the
 * response code the same way.
 */
class RemoteDataSource {

    //  查询工人-消息列表
    suspend fun getWorkerNotice(current: Int, size: Int, employeeId: String) =
        safeApiCall {
            requestWorkerNotice(current, size, employeeId)
        }

    //  查询工人-消息列表
    private suspend fun requestWorkerNotice(current: Int, size: Int, employeeId: String): ResultData<NoticeDataBean> {
        val body = NoticeModelBody(employeeId)
        // Paging values sit at the top level of the body, while employeeId is nested inside the
        // model body.
        val bodyRequest = NoticeBody(current, size, body)
        // A new RetrofitClient is built on every request, so this class holds no client between
        // calls.
        val response = RetrofitClient().service.getWorkerNotice(bodyRequest)
        // Only code 0 counts as success. Any other code becomes ErrorMessage carrying the server's
        // code and msg, so a rejected call reaches callers as data.
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }

    //  阅读系统消息
    suspend fun readSystemMessage(body: ReadSystemMessageBody) =
        safeApiCall {
            requestReadSystemMessage(body)
        }

    //  阅读系统消息
    private suspend fun requestReadSystemMessage(body: ReadSystemMessageBody): ResultData<Any> {
        val response = RetrofitClient().service.readSystemMessage(body)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }

    //  查询系统消息列表
    suspend fun getSystemMessage(body: SystemMessageBody) =
        safeApiCall {
            requestSystemMessage(body)
        }

    //  查询系统消息列表
    private suspend fun requestSystemMessage(body: SystemMessageBody): ResultData<SystemMessageDataBean> {
        val response = RetrofitClient().service.getSystemMessage(body)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }

    //  查询系统消息详情
    suspend fun getSystemMessageDetail(id: String) =
        safeApiCall {
            requestSystemMessageDetail(id)
        }

    //  查询系统消息详情
    private suspend fun requestSystemMessageDetail(id: String): ResultData<SystemMessageRecordsBean> {
        val response = RetrofitClient().service.getSystemMessageDetail(id)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }

    //  通知阅读回执
    suspend fun markNotice(body: MarkNoticeBody) =
            safeApiCall {
                requestMarkNotice(body)
            }

    //  通知阅读回执
    private suspend fun requestMarkNotice(body: MarkNoticeBody): ResultData<Any> {
        val response = RetrofitClient().service.markNotice(body)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * The org and tenant ids are passed through unchanged alongside the paging values.
     */
    suspend fun getMeGroup(current: Int, size: Int, createdOrgId: String, tenantId: String): ResultData<GroupDataBean> =
        safeApiCall {
            requestMeGroup(current, size, createdOrgId, tenantId)
        }
}
