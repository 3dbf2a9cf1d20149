package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.StudentApplyAuthBean
import com.ixlavia.app.data.bean.TemporaryBean
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall
import java.util.HashMap

/**
 * Each request builds a new RetrofitClient, so no client is shared between calls here. Public
 * methods run a private request inside safeApiCall, and the private ones turn the server's reply
 * into a ResultData.
 */
class RemoteDataSource {
    private suspend fun requestUpdateShow(id: String): ResultData<Any> {
        val api = RetrofitClient().service.updateIsShow(id)
        // Only code 0 counts as success. Any other code, negative included, gives an ErrorMessage
        // carrying the server's own code and msg, and the data is dropped.
        return if (api.code == 0) {
            ResultData.Success(api.data)
        } else {
            ResultData.ErrorMessage(api.code, api.msg)
        }
    }
    suspend fun queryApplyRecords(userId: String)
            : ResultData<HashMap<String, List<StudentApplyAuthBean>>> =
        safeApiCall {
            requestApplyRecords(userId)
        }

    private suspend fun requestApplyRecords(userId: String)
            : ResultData<HashMap<String, List<StudentApplyAuthBean>>> {
        val api = RetrofitClient().service.queryApplyRecords(userId)
        // The map's keys come from the server unchanged, and Success holds api.data as returned,
        // even when it is empty.
        return if (api.code == 0) {
            ResultData.Success(api.data)
        } else {
            ResultData.ErrorMessage(api.code, api.msg)
        }
    }
    suspend fun queryApplyRecords2(userId: String)
            : ResultData<List<StudentApplyAuthBean>> =
        safeApiCall {
            requestApplyRecords2(userId)
        }

    private suspend fun requestApplyRecords2(userId: String)
            : ResultData<List<StudentApplyAuthBean>> {
        val api = RetrofitClient().service.queryApplyRecords2(userId)
        return if (api.code == 0) {
            ResultData.Success(api.data)
        } else {
            ResultData.ErrorMessage(api.code, api.msg)
        }
    }

    suspend fun queryTemporaryList(userId: String)
            : ResultData<HashMap<String, List<TemporaryBean>>> =
        safeApiCall {
            requestTemporaryList(userId)
        }

    private suspend fun requestTemporaryList(userId: String)
            : ResultData<HashMap<String, List<TemporaryBean>>> {
        val api = RetrofitClient().service.queryTemporaryList(userId)
        return if (api.code == 0) {
            ResultData.Success(api.data)
        } else {
            ResultData.ErrorMessage(api.code, api.msg)
        }
    }
    suspend fun queryTenantList(userId: String)
            : ResultData<List<TemporaryBean>> =
        safeApiCall {
            requestTenantList(userId)
        }

    private suspend fun requestTenantList(userId: String)
            : ResultData<List<TemporaryBean>> {
        val api = RetrofitClient().service.queryTenantList(userId)
        return if (api.code == 0) {
            ResultData.Success(api.data)
        } else {
            ResultData.ErrorMessage(api.code, api.msg)
        }
    }
    suspend fun queryTenantList2(userId: String, tenantName: String)
            : ResultData<List<TemporaryBean>> =
        safeApiCall {
            requestTenantList2(userId, tenantName)
        }

    private suspend fun requestTenantList2(userId: String, tenantName: String)
            : ResultData<List<TemporaryBean>> {
        // tenantName goes to the server unchanged, so an empty name is sent as is.
        val api = RetrofitClient().service.queryTenantList2(userId, tenantName)
        return if (api.code == 0) {
            ResultData.Success(api.data)
        } else {
            ResultData.ErrorMessage(api.code, api.msg)
        }
    }

    //学生填报授权
    suspend fun getStudentApplyAuth(userId: String, schoolId: String)
            : ResultData<StudentApplyAuthBean> = safeApiCall {
        requestStudentApplyAuth(userId, schoolId)
    }

}
