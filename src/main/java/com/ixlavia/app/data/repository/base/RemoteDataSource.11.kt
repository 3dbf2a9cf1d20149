package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.ApplyAuthBean
import com.ixlavia.app.data.bean.ApplyRecordsBean
import com.ixlavia.app.data.bean.ImageBean
import com.ixlavia.app.data.bean.MyApplyListBean
import com.ixlavia.app.data.bean.SwitchTenantDefaultBean
import com.ixlavia.app.data.bean.UserAuthCompanyBean
import com.ixlavia.app.data.bean.body.ApplyListBody
import com.ixlavia.app.data.bean.body.FeedbackBody
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Each public method wraps a private request in safeApiCall, and each private request builds its
 * own RetrofitClient per call.
 */
class RemoteDataSource {

    /// --- 我的授权列表 ---
    private suspend fun requestMyCompanyList(): ResultData<MutableList<ApplyRecordsBean>> {
        val response = RetrofitClient().service.getMyCompanyList()
        // Only code 0 counts as success. Any other code passes the server's code and msg through
        // unchanged as ErrorMessage.
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }

    ///// --- 用户授权公司列表 ---
    suspend fun getUserAuthCompanyList(userId: String): ResultData<MutableList<UserAuthCompanyBean>> =
        safeApiCall { requestUserAuthCompanyList(userId) }

    private suspend fun requestUserAuthCompanyList(userId: String): ResultData<MutableList<UserAuthCompanyBean>> {
        val response = RetrofitClient().service.getUserAuthCompanyList(userId)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }


    ///// --- 我的申请分页 ---
    suspend fun getMyApplyList(body: ApplyListBody): ResultData<MyApplyListBean?> =
        safeApiCall { requestApplyList(body) }

    private suspend fun requestApplyList(body: ApplyListBody): ResultData<MyApplyListBean?> {
        val response = RetrofitClient().service.getMyApplyList(body)
        // The result type is nullable, so Success may carry null data when the server returns code
        // 0 without a body.
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }


    /// --- 切换当前使用公司 ---
    suspend fun switchTenantDefault(tenantId: String): ResultData<SwitchTenantDefaultBean?> =
        safeApiCall { requestSwitchTenantDefault(tenantId) }

    private suspend fun requestSwitchTenantDefault(tenantId: String): ResultData<SwitchTenantDefaultBean?> {
        val response = RetrofitClient().service.switchTenantAndSetDefault(tenantId)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }


    /// --- 意见反馈 ---
    suspend fun addFeedback(body: FeedbackBody): ResultData<Any?> =
        safeApiCall { requestFeedback(body) }

    private suspend fun requestFeedback(body: FeedbackBody): ResultData<Any?> {
        val response = RetrofitClient().service.addFeedback(body)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }

    // --- 文件上传 ---
    suspend fun updateImage(pathUrl: String): ResultData<ImageBean?> =
        safeApiCall { requestUpdateImage(pathUrl) }

    private suspend fun requestUpdateImage(pathUrl: String): ResultData<ImageBean?> {
        val file = File(pathUrl)
        // The file is not read here. A missing or unreadable path surfaces only when the request
        // body is written.
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The form field must be named "file". The uploaded name is the last segment of pathUrl,
        // e.g. "/a/b/c.jpg" gives "c.jpg".
        val body = MultipartBody.Part.createFormData("file", file.getName(), requestBody)
        // The first argument is passed as a fixed literal.
        val response = RetrofitClient().service.updateImage("DEF__FEEDBACKLOG__FILE", body)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }


    ///--- 通过用户id和租户id,获取applyID
    suspend fun getApplyAuth(userId: String, tenantId: String): ResultData<ApplyAuthBean?> =
        safeApiCall { requestApplyAuth(userId, tenantId) }

}
