package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.ImKeyBean
import com.ixlavia.app.data.bean.NewSchoolDetailBean
import com.ixlavia.app.data.bean.SchoolBean
import com.ixlavia.app.data.bean.SchoolDistrictBean
import com.ixlavia.app.data.bean.SchoolLocationBean
import com.ixlavia.app.data.bean.body.SchoolLocationBody
import com.ixlavia.app.data.bean.body.SellSchoolBody
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall

/**
 * Every public method runs its private request inside safeApiCall, and every request maps the
 * response the same way.
 */
class RemoteDataSource {
    /**
     * Read once, when this data source is created.
     */
    private val loginType = ManifestPlaceholdersUtil.getString("loginType")
    private val appType = ManifestPlaceholdersUtil.getInt("APP")
    suspend fun removeCommentsById(id:String) = safeApiCall { requestRemoveCommentsById(id) }
    private suspend fun requestRemoveCommentsById(id:String):ResultData<Any>{
        // A new RetrofitClient is built on every call.
        val apiService = RetrofitClient().service
        val response = apiService.removeCommentsById(id)
        val data = response.data
        // Only code 0 counts as success. data is passed on without any check, so a success carries
        // whatever the server put in data.
        return if (response.code == 0) {
            ResultData.Success(data)
        } else {
            // Any other code keeps the server's own code and msg, so callers can show them or
            // branch on them.
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }
    /**
     * 获取im的accid和token
     */
    suspend fun getImKey(body:List<String>) = safeApiCall { requestImKey(body) }
    private suspend fun requestImKey(ids: List<String>):ResultData<ImKeyBean>{
        val apiService = RetrofitClient().service
        val response = apiService.getImKey(ids)
        val data = response.data
        return if (response.code == 0) {
            ResultData.Success(data)
        }else{
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     *招生的学校详情
     */
    suspend fun querySchoolDetail(tenantId: String) = safeApiCall { requestSchoolDetail(tenantId) }
    /**
     * The tenantId given to querySchoolDetail arrives here as schoolCode and is sent unchanged.
     */
    private suspend fun requestSchoolDetail(schoolCode: String): ResultData<NewSchoolDetailBean> {
        val apiService = RetrofitClient().service
        val response = apiService.querySchoolDetail(schoolCode)
        val data = response.data
        return if (response.code == 0) {
            ResultData.Success(data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     *某层分校位置信息
     */
    suspend fun querySchoolLocation(body:SchoolLocationBody) = safeApiCall { requestSchoolLocation(body) }
    private suspend fun requestSchoolLocation(body: SchoolLocationBody): ResultData<List<SchoolLocationBean>> {
        val apiService = RetrofitClient().service
        val response = apiService.querySchoolLocation(body)
        val data = response.data
        return if (response.code == 0) {
            ResultData.Success(data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }
    /**
     *招生的学校地区
     */
    suspend fun queryEnrollDistrict(tenantId: String) = safeApiCall { requestEnrollDistrict(tenantId) }
    private suspend fun requestEnrollDistrict(tenantId: String): ResultData<List<SchoolDistrictBean>> {
        val apiService = RetrofitClient().service
        val response = apiService.queryEnrollDistrict(tenantId)
        val data = response.data
        return if (response.code == 0) {
            ResultData.Success(data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     *学校搜索
     */
    suspend fun sellSchool(body: SellSchoolBody) = safeApiCall { requestSellSchool(body) }
    private suspend fun requestSellSchool(body: SellSchoolBody): ResultData<List<SchoolBean>> {
        val apiService = RetrofitClient().service
        val response = apiService.sellSchool(body)
        val data = response.data
        return if (response.code == 0) {
            ResultData.Success(data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }
}
