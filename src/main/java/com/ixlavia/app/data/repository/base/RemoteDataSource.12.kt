package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.ApplyAuthBean
import com.ixlavia.app.data.bean.SchoolBean
import com.ixlavia.app.data.bean.body.AddVerifyBody
import com.ixlavia.app.data.bean.body.UpdateStudentSchoolBody
import com.ixlavia.base.ResultData
import com.ixlavia.base.getUserId
import com.ixlavia.base.safeApiCall

// Coroutine-based remote calls for school, tenant and verification requests,
// each paired with a private helper that performs the service call and wraps
// the response.
class RemoteDataSource {

    private suspend fun requestApplyAuth(userId: String, tenantId: String): ResultData<ApplyAuthBean> {
        val ret = RetrofitClient().service.getApplyAuth(userId, tenantId)
        // Only code 0 counts as success. Any other code becomes ErrorMessage with the server's
        // code and msg passed through unchanged.
        return if (ret.code == 0) {
            ResultData.Success(ret.data)
        } else {
            ResultData.ErrorMessage(ret.code, ret.msg)
        }
    }

    suspend fun addVerify(body: AddVerifyBody): ResultData<Any> {
        return safeApiCall { requestAddVerify(body) }
    }

    private suspend fun requestAddVerify(body: AddVerifyBody): ResultData<Any> {
        val ret = RetrofitClient().service.addVerify(body)
        return if (ret.code == 0) {
            ResultData.Success(ret.data)
        } else {
            ResultData.ErrorMessage(ret.code, ret.msg)
        }
    }

    suspend fun updateStudentSchool(body: UpdateStudentSchoolBody): ResultData<Any> {
        return safeApiCall { requestStudentSchool(body) }
    }

    private suspend fun requestStudentSchool(body: UpdateStudentSchoolBody): ResultData<Any> {
        val ret = RetrofitClient().service.updateStudentSchool(body)
        return if (ret.code == 0) {
            ResultData.Success(ret.data)
        } else {
            ResultData.ErrorMessage(ret.code, ret.msg)
        }
    }

    suspend fun getMySchool(): ResultData<List<SchoolBean>> {
        return safeApiCall { requestMySchool() }
    }

    private suspend fun requestMySchool(): ResultData<List<SchoolBean>> {
        // The user id is read each time the request runs, so a changed id is used on the next
        // call.
        val userid = getUserId()
        val ret = RetrofitClient().service.getMySchool(userid)
        return if (ret.code == 0) {
            ResultData.Success(ret.data)
        } else {
            ResultData.ErrorMessage(ret.code, ret.msg)
        }
    }

    suspend fun getMySchool2(tenantName: String): ResultData<List<SchoolBean>> {
        return safeApiCall { requestMySchool2(tenantName) }
    }

    private suspend fun requestMySchool2(tenantName: String): ResultData<List<SchoolBean>> {
        val userid = getUserId()
        val ret = RetrofitClient().service.getMySchool2(userid, tenantName)
        return if (ret.code == 0) {
            ResultData.Success(ret.data)
        } else {
            ResultData.ErrorMessage(ret.code, ret.msg)
        }
    }

    /**
     * The parameters are nullable only in the signature. A null for either still fails in
     * requestPlatformTenants.
     */
    suspend fun queryPlatformTenants(userId: String?, tenantId: String?): ResultData<List<SchoolBean>> {
        return safeApiCall { requestPlatformTenants(userId, tenantId) }
    }

    private suspend fun requestPlatformTenants(userId: String?, tenantId: String?): ResultData<List<SchoolBean>> {
        // Both ids must be non-null, whole-number strings: a null throws here, and so does a value
        // like "12a" when toLong parses it. Either exception is thrown inside the safeApiCall
        // block before the service call.
        val ret = RetrofitClient().service.queryPlatformTenants(userId!!.toLong(), tenantId!!.toLong())
        return if (ret.code == 0) {
            ResultData.Success(ret.data)
        } else {
            ResultData.ErrorMessage(ret.code, ret.msg)
        }
    }

    suspend fun queryPlatformTenants2(
        userId: String,
        tenantId: String,
        tenantName: String
    ): ResultData<List<SchoolBean>> {
        return safeApiCall { requestPlatformTenants2(userId, tenantId, tenantName) }
    }

}
