package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.FaceIdBean
import com.ixlavia.app.data.bean.SchoolBean
import com.ixlavia.app.data.bean.body.FaceIdBody
import com.ixlavia.app.data.bean.body.StudyDurationBody
import com.ixlavia.base.ResultData
import com.ixlavia.base.getUserId
import com.ixlavia.base.safeApiCall

/**
 * Every request builds a new RetrofitClient, so this class keeps no client or user state between
 * calls.
 */
class RemoteDataSource {

    private suspend fun requestPlatformTenants2(
        userId: String?,
        tenantId: String?,
        tenantName: String?
    ): ResultData<List<SchoolBean>> {
        // Both IDs are forced with !! and parsed with toLong(), so a null raises
        // NullPointerException and a non-numeric value such as "abc" raises NumberFormatException
        // before any request is sent. tenantName is passed through unchanged and may be null.
        val response =
            RetrofitClient().service.queryPlatformTenants2(userId!!.toLong(), tenantId!!.toLong(), tenantName)
        // Only code 0 counts as success. Any other code becomes ErrorMessage carrying the server's
        // code and msg.
        return if (response.code == 0)
            ResultData.Success(response.data)
        else
            ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 根据二维码搜索学校
     *
     * @param qrCode 二维码内容
     * @return 学校列表
     */
    suspend fun searchSchoolByQrCode(qrCode: String): ResultData<List<SchoolBean>> {
        return safeApiCall({ requestSchoolByQrCode(qrCode) })
    }

    private suspend fun requestSchoolByQrCode(qrCode: String): ResultData<List<SchoolBean>> {
        // The current user id from getUserId() is sent with the QR content on every search.
        val response = RetrofitClient().service.searchSchoolByQrCode(qrCode, getUserId())
        return if (response.code == 0)
            ResultData.Success(response.data)
        else
            ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 根据二维码搜索学校
     *
     * @param qrCode 二维码内容
     * @return 学校信息
     */
    suspend fun searchSchoolByQrCode2(qrCode: String): ResultData<SchoolBean> {
        return safeApiCall({ requestSchoolByQrCode2(qrCode) })
    }

    private suspend fun requestSchoolByQrCode2(qrCode: String): ResultData<SchoolBean> {
        // This is the same QR lookup as requestSchoolByQrCode, but this endpoint returns a single
        // SchoolBean rather than a list.
        val response = RetrofitClient().service.searchSchoolByQrCode2(qrCode, getUserId())
        return if (response.code == 0)
            ResultData.Success(response.data)
        else
            ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 上传课程学习状态
     *
     * @param id 记录id
     * @param status 状态
     */
    suspend fun updateRecordStatus(id: String, status: String): ResultData<Any> {
        return safeApiCall({ requestRecordStatus(id, status) })
    }

    private suspend fun requestRecordStatus(id: String, status: String): ResultData<Any> {
        val response = RetrofitClient().service.updateRecordStatus(id, status)
        return if (response.code == 0)
            ResultData.Success(response.data)
        else
            ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 创建FaceId
     */
    suspend fun createFaceId(body: FaceIdBody): ResultData<FaceIdBean> {
        return safeApiCall({ requestCreateFaceId(body) })
    }

    private suspend fun requestCreateFaceId(body: FaceIdBody): ResultData<FaceIdBean> {
        val response = RetrofitClient().service.createFaceId(body)
        return if (response.code == 0)
            ResultData.Success(response.data)
        else
            ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 校验验证码
     *
     * @param code 验证码
     * @param key 验证码key
     */
    suspend fun checkImgCode(code: String, key: String): ResultData<Any> {
        return safeApiCall({ requestCheckImgCode(code, key) })
    }

    private suspend fun requestCheckImgCode(code: String, key: String): ResultData<Any> {
        val response = RetrofitClient().service.checkImgCode(code, key)
        return if (response.code == 0)
            ResultData.Success(response.data)
        else
            ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 课程学习时长
     *
     * @param body 请求体
     */
    suspend fun getStudyDuration(body: StudyDurationBody): ResultData<Int> {
        return safeApiCall({ requestStudyDuration(body) })
    }
}
