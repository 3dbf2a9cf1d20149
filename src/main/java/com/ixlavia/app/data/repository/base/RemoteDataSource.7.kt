package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.ChannelStreamBean
import com.ixlavia.app.data.bean.CheckSumBean
import com.ixlavia.app.data.bean.GroupDataBean
import com.ixlavia.app.data.bean.LiveRoomBean
import com.ixlavia.app.data.bean.OrgTreeBean
import com.ixlavia.app.data.bean.TenantBaseBean
import com.ixlavia.app.data.bean.body.ChannelStreamBody
import com.ixlavia.app.data.bean.body.MeGroupBody
import com.ixlavia.app.data.bean.body.MeGroupIdBody
import com.ixlavia.app.data.bean.body.OrgTreeBody
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall

// Each public function wraps a private suspend call that hits the API and turns
// the response into a ResultData; a response code of 0 means success.
class RemoteDataSource {

    /**
     * Both ids are Strings passed by position into MeGroupIdBody, so swapping createdOrgId and
     * tenantId would compile and send each value in the other's field.
     */
    private suspend fun requestMeGroup(
        current: Int,
        size: Int,
        createdOrgId: String,
        tenantId: String
    ): ResultData<GroupDataBean> {
        val body = MeGroupBody(current, size, MeGroupIdBody(createdOrgId, tenantId))
        // Each request builds a fresh RetrofitClient; no client or service is held between calls.
        val resp = RetrofitClient().getService().getMeGroup(body)
        // Only code 0 counts as success. Any other code becomes an ErrorMessage carrying the
        // server's code and msg, so callers can tell failures apart.
        if (resp.code == 0) {
            return ResultData.Success(resp.data)
        }
        return ResultData.ErrorMessage(resp.code, resp.msg)
    }

    private suspend fun requestOrgTree(body: OrgTreeBody): ResultData<OrgTreeBean> {
        val resp = RetrofitClient().getService().getOrgTree(body)
        if (resp.code == 0) {
            return ResultData.Success(resp.data)
        }
        return ResultData.ErrorMessage(resp.code, resp.msg)
    }

    /**
     * The request functions catch nothing, so any exception they throw reaches safeApiCall, which
     * decides the ResultData returned.
     */
    suspend fun getOrgTree(body: OrgTreeBody): ResultData<OrgTreeBean> {
        return safeApiCall {
            requestOrgTree(body)
        }
    }

    private suspend fun requestLiveRoom(liveId: String): ResultData<LiveRoomBean> {
        val resp = RetrofitClient().getService().getLiveRoom(liveId)
        if (resp.code == 0) {
            return ResultData.Success(resp.data)
        }
        return ResultData.ErrorMessage(resp.code, resp.msg)
    }

    suspend fun getLiveRoom(liveId: String): ResultData<LiveRoomBean> {
        return safeApiCall {
            requestLiveRoom(liveId)
        }
    }

    private suspend fun requestCheckSum(): ResultData<CheckSumBean> {
        val resp = RetrofitClient().getService().getCheckSum()
        if (resp.code == 0) {
            return ResultData.Success(resp.data)
        }
        return ResultData.ErrorMessage(resp.code, resp.msg)
    }

    suspend fun getCheckSum(): ResultData<CheckSumBean> {
        return safeApiCall {
            requestCheckSum()
        }
    }

    private suspend fun requestChannelStream(body: ChannelStreamBody): ResultData<ChannelStreamBean> {
        val resp = RetrofitClient().getService().getChannelStream(body)
        if (resp.code == 0) {
            return ResultData.Success(resp.data)
        }
        return ResultData.ErrorMessage(resp.code, resp.msg)
    }

    suspend fun getChannelStream(body: ChannelStreamBody): ResultData<ChannelStreamBean> {
        return safeApiCall {
            requestChannelStream(body)
        }
    }

    private suspend fun requestFlashFigures(tenantId: String): ResultData<TenantBaseBean> {
        val resp = RetrofitClient().getService().getFlashFigures(tenantId)
        if (resp.code == 0) {
            return ResultData.Success(resp.data)
        }
        return ResultData.ErrorMessage(resp.code, resp.msg)
    }

    suspend fun getFlashFigures(tenantId: String): ResultData<TenantBaseBean> {
        return safeApiCall {
            requestFlashFigures(tenantId)
        }
    }

    /**
     * Typed as Any, so callers get no payload type to rely on, only success or error.
     */
    suspend fun updateIsShow(id: String): ResultData<Any> {
        return safeApiCall {
            requestUpdateShow(id)
        }
    }

}
