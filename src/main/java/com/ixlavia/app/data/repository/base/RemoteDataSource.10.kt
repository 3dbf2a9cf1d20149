package com.ixlavia.app.data.repository.base

import com.blankj.utilcode.util.AppUtils
import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.ActivityDetailBean
import com.ixlavia.app.data.bean.ApplyRecordsBean
import com.ixlavia.app.data.bean.LogoDisplayBean
import com.ixlavia.app.data.bean.SiteCityBean
import com.ixlavia.app.data.bean.VisitBean
import com.ixlavia.app.data.bean.body.SchoolUserLoginBody
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall

/**
 * Each public suspend call runs its private request inside safeApiCall. The private requests treat
 * response code 0 as success and return its data; any other code becomes ErrorMessage with the
 * server's code and msg.
 */
class RemoteDataSource {

    /**
     * Read once, when this data source is constructed, from the "APP" manifest placeholder.
     */
    private val appType = ManifestPlaceholdersUtil.getInt("APP")

    suspend fun getUserActivityContentDetail(activityContentId: String, activityId: String,
                                             classId: String, userId: String): ResultData<ActivityDetailBean>{
        return safeApiCall {
            requestActivityDetail(activityContentId, activityId, classId, userId)
        }
    }

    private suspend fun requestActivityDetail(activityContentId: String, activityId: String,
                                              classId: String, userId: String): ResultData<ActivityDetailBean>{
        val apiService = RetrofitClient().getService()
        val response = apiService.getUserActivityContentDetail(activityContentId, activityId,
            classId, userId)
        // Only code 0 counts as success; any non-zero code is returned as an error, not thrown.
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getLogoDisplay(): ResultData<LogoDisplayBean>{
        return safeApiCall{
            requestLogoDisplay()
        }
    }

    private suspend fun requestLogoDisplay(): ResultData<LogoDisplayBean>{
        // Only placeholder values 1, 2 and 3 map to a name; any other value sends an empty app
        // name.
        val appName = when(appType){
            1 -> "YQC"
            2 -> "ZGJY"
            3 -> "SZYX"
            else -> ""
        }
        val apiService = RetrofitClient().getService()
        // The channel is always the fixed string "HUAWEI", and the version is the installed app's
        // version name.
        val response = apiService.getLogoDisplay("HUAWEI", AppUtils.getAppVersionName(), appName)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun schoolUserLogin(body: SchoolUserLoginBody): ResultData<Any>{
        return safeApiCall {
            requestSchoolUserLogin(body)
        }
    }

    private suspend fun requestSchoolUserLogin(body: SchoolUserLoginBody): ResultData<Any>{
        val apiService = RetrofitClient().getService()
        val response = apiService.schoolUserLogin(body)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * Sends the same body type as schoolUserLogin, but the result is typed as VisitBean instead of
     * Any.
     */
    suspend fun schoolUserLogin2(body: SchoolUserLoginBody): ResultData<VisitBean>{
        return safeApiCall {
            requestSchoolUserLogin2(body)
        }
    }

    private suspend fun requestSchoolUserLogin2(body: SchoolUserLoginBody): ResultData<VisitBean>{
        val apiService = RetrofitClient().getService()
        val response = apiService.schoolUserLogin2(body)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getCityList(parentId: String): ResultData<List<SiteCityBean>>{
        return safeApiCall {
            requestCityList(parentId)
        }
    }

    private suspend fun requestCityList(parentId: String): ResultData<List<SiteCityBean>>{
        val apiService = RetrofitClient().getService()
        val response = apiService.getCityList(parentId)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getMyCompanyList(): ResultData<List<ApplyRecordsBean>>{
        return safeApiCall {
            requestMyCompanyList()
        }
    }

}
