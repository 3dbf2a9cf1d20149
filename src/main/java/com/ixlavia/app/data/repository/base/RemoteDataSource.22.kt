package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.ProvinceBean
import com.ixlavia.app.data.bean.SearchCompanyBean
import com.ixlavia.app.data.bean.SwitchBean
import com.ixlavia.app.data.bean.body.BindCompanyBody
import com.ixlavia.app.data.bean.body.SearchCompanyBody
import com.ixlavia.app.data.bean.body.SwitchBody
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall

/**
 * Remote calls to the API service. Each public call wraps a private request
 * in safeApiCall; the request reads the response code and returns either the
 * data or the error message.
 */
class RemoteDataSource {

    suspend fun checkPhoneCode(code: String, key: String) = safeApiCall { requestCheckPhoneCode(code,key) }
    /**
     * A new RetrofitClient is built for each request in this class; none is kept between calls.
     */
    private suspend fun requestCheckPhoneCode(code: String, key: String): ResultData<Any> {
        // The type is fixed to "FORGET_PASSWORD", so this check serves only the forget-password
        // flow; another flow would need a different argument.
        val responseBean = RetrofitClient().service.checkPhoneCode(code,key,"FORGET_PASSWORD")
        // Only code 0 counts as success; any other code becomes ErrorMessage carrying the server's
        // code and msg unchanged. Every request below follows the same rule.
        return if (responseBean.code == 0) {
            ResultData.Success(responseBean.data)
        } else {
            ResultData.ErrorMessage(responseBean.code, responseBean.msg)
        }
    }

    suspend fun searchCompany(name: String) = safeApiCall { requestSearchCompany(name) }
    private suspend fun requestSearchCompany(name: String): ResultData<List<SearchCompanyBean>> {
        // The name is sent in a request body, not as a query parameter.
        val body = SearchCompanyBody(name)
        val responseBean = RetrofitClient().service.searchCompany(body)
        return if (responseBean.code == 0) {
            ResultData.Success(responseBean.data)
        } else {
            ResultData.ErrorMessage(responseBean.code, responseBean.msg)
        }
    }
    suspend fun bindCompany(body: BindCompanyBody) = safeApiCall { requestBindCompany(body) }
    private suspend fun requestBindCompany(body: BindCompanyBody): ResultData<Any> {
        val responseBean = RetrofitClient().service.bindCompany( body)
        return if (responseBean.code == 0) {
            ResultData.Success(responseBean.data)
        } else {
            ResultData.ErrorMessage(responseBean.code, responseBean.msg)
        }
    }

    suspend fun checkMobile(mobile: String) = safeApiCall { requestCheckMobile(mobile) }
    private suspend fun requestCheckMobile(mobile: String): ResultData<Int> {
        val responseBean = RetrofitClient().service.checkMobile(mobile)
        return if (responseBean.code == 0) {
            // The Int is passed through as the server sent it; nothing here interprets its value.
            ResultData.Success(responseBean.data)
        } else {
            ResultData.ErrorMessage(responseBean.code, responseBean.msg)
        }
    }

    suspend fun switchPersonOrCompany(body: SwitchBody) = safeApiCall { requestSwitch(body) }
    private suspend fun requestSwitch(body: SwitchBody): ResultData<SwitchBean> {
        val responseBean = RetrofitClient().service.switchPersonOrCompany(body)
        return if (responseBean.code == 0) {
            ResultData.Success(responseBean.data)
        } else {
            ResultData.ErrorMessage(responseBean.code, responseBean.msg)
        }
    }

    suspend fun operateProvince() = safeApiCall { requestOperateProvince() }
    private suspend fun requestOperateProvince(): ResultData<List<ProvinceBean>> {
        val responseBean = RetrofitClient().service.operateProvince()
        return if (responseBean.code == 0) {
            ResultData.Success(responseBean.data)
        } else {
            ResultData.ErrorMessage(responseBean.code, responseBean.msg)
        }
    }


}
