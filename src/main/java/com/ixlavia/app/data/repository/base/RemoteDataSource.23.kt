package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.EvaluationBean
import com.ixlavia.app.data.bean.EvaluationPageBean
import com.ixlavia.app.data.bean.PublicIpBean
import com.ixlavia.app.data.bean.body.AddEvaluationBody
import com.ixlavia.app.data.bean.body.ChangePasswordBody
import com.ixlavia.app.data.bean.body.EvaluationPageBody
import com.ixlavia.base.getSiteTenantId
import com.ixlavia.base.safeApiCall
import com.ixlavia.base.ResultData

// Remote calls that fetch province codes, login logs, password changes,
// evaluations and the public IP.
// Each public function wraps a private request function that calls the API service.
class RemoteDataSource {

    suspend fun operateProvinceCode(): ResultData<String?> {
        return safeApiCall { requestProvinceCode() }
    }

    private suspend fun requestProvinceCode(): ResultData<String?> {
        val service = RetrofitClient().service
        // The argument is a fixed literal, so every caller sends the same request.
        val response = service.operateProvinceCode("1111")
        // Only code 0 counts as success, and Success can still carry null data, so callers must
        // handle a null value.
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            // Any non-zero code passes the server's own code and message on to the caller instead
            // of throwing.
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun loginLog(): ResultData<Any?> {
        return safeApiCall { requestLoginLog() }
    }

    private suspend fun requestLoginLog(): ResultData<Any?> {
        val service = RetrofitClient().service
        // The tenant id is read on every call, so a changed id takes effect at the next log
        // without rebuilding this class.
        val response = service.loginLog(getSiteTenantId())
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun changePassword(body: ChangePasswordBody): ResultData<Any?> {
        return safeApiCall { requestChangePassword(body) }
    }

    private suspend fun requestChangePassword(body: ChangePasswordBody): ResultData<Any?> {
        val service = RetrofitClient().service
        val response = service.changePassword(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun addEvaluation(body: AddEvaluationBody): ResultData<EvaluationBean?> {
        return safeApiCall { requestAddEvaluation(body) }
    }

    private suspend fun requestAddEvaluation(body: AddEvaluationBody): ResultData<EvaluationBean?> {
        val service = RetrofitClient().service
        val response = service.addEvaluation(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getEvaluation(body: EvaluationPageBody): ResultData<EvaluationPageBean?> {
        return safeApiCall { requestGetEvaluation(body) }
    }

    private suspend fun requestGetEvaluation(body: EvaluationPageBody): ResultData<EvaluationPageBean?> {
        val service = RetrofitClient().service
        val response = service.getEvaluation(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getPublicIp(): ResultData<PublicIpBean?> {
        return safeApiCall { requestPublicIp() }
    }

    private suspend fun requestPublicIp(): ResultData<PublicIpBean?> {
        val service = RetrofitClient().service
        val response = service.getPublicIp("json")
        // This body has no code field to check, so any response that returns becomes Success; only
        // a thrown error leaves this path.
        return ResultData.Success(response)
    }

}
