package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.NotReadNoticeCountBean
import com.ixlavia.app.data.bean.NoticeDataBean
import com.ixlavia.app.data.bean.SchoolDetailBean
import com.ixlavia.app.data.bean.body.LiveTokenBody
import com.ixlavia.app.data.bean.body.LiveViewLogBody
import com.ixlavia.app.data.bean.body.NoticeBody
import com.ixlavia.app.data.bean.body.NoticeModelBody
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall

// Remote calls for school info, live view logs, live tokens and notices.
// Each public call wraps a private request that fetches from the API and
// maps the response to a ResultData.
class RemoteDataSource {
    /**
     * Every public call runs its request through safeApiCall, so whatever safeApiCall does with a
     * thrown error applies to each call here.
     */
    suspend fun getInfoByTenantId(tenantId: String): ResultData<SchoolDetailBean> =
        safeApiCall { requestInfoByTenantId(tenantId) }

    private suspend fun requestInfoByTenantId(tenantId: String): ResultData<SchoolDetailBean> {
        // A new RetrofitClient is built for every request, so this class keeps no client between
        // calls.
        val response = RetrofitClient().service.getInfoByTenantId(tenantId)
        // Only code 0 counts as success. Any other code becomes an ErrorMessage with the server's
        // code and msg, and any data in that response is dropped.
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun reportLiveViewLog(body: LiveViewLogBody): ResultData<Any> =
        safeApiCall { requestLiveViewLog(body) }

    private suspend fun requestLiveViewLog(body: LiveViewLogBody): ResultData<Any> {
        val response = RetrofitClient().service.reportLiveViewLog(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getLiveToken(body: LiveTokenBody): ResultData<String> =
        safeApiCall { requestLiveToken(body) }

    private suspend fun requestLiveToken(body: LiveTokenBody): ResultData<String> {
        val response = RetrofitClient().service.getLiveToken(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getMyNotReadNoticeCount(): ResultData<NotReadNoticeCountBean> =
        safeApiCall { requestNotReadNoticeCount() }

    private suspend fun requestNotReadNoticeCount(): ResultData<NotReadNoticeCountBean> {
        val response = RetrofitClient().service.getMyNotReadNoticeCount()
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * The result type allows null data, so a success may carry no NoticeDataBean and callers must
     * handle that.
     */
    suspend fun getSystemNotice(current: Int, size: Int, employeeId: String): ResultData<NoticeDataBean?> =
        safeApiCall { requestSystemNotice(current, size, employeeId) }

    private suspend fun requestSystemNotice(current: Int, size: Int, employeeId: String): ResultData<NoticeDataBean?> {
        // The employee id goes inside NoticeModelBody. Current and size go into NoticeBody as
        // given, with no range check here, so valid paging values are up to the caller.
        val params = NoticeModelBody(employeeId)
        val body = NoticeBody(current,size,params)
        val response = RetrofitClient().service.getSystemNotice(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }

    }

    suspend fun getServiceNotice(current: Int, size: Int, employeeId: String): ResultData<NoticeDataBean?> =
        safeApiCall { requestServiceNotice(current, size, employeeId) }

    private suspend fun requestServiceNotice(current: Int, size: Int, employeeId: String): ResultData<NoticeDataBean?> {
        // The body is built the same way as for system notices; only the endpoint differs.
        val params = NoticeModelBody(employeeId)
        val body = NoticeBody(current,size,params)
        val response = RetrofitClient().service.getServiceNotice(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

}
