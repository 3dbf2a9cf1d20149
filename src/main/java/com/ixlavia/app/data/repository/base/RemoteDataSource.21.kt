package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.CourseSituationBean
import com.ixlavia.app.data.bean.DictDataBean
import com.ixlavia.app.data.bean.UploadFileBean
import com.ixlavia.app.data.bean.body.EditUserInfoBody
import com.ixlavia.app.data.bean.body.ExcludesBody
import com.ixlavia.app.data.bean.body.SetPasswordBody
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Each public call wraps its private request in safeApiCall; each request maps a non-zero code to
 * ErrorMessage carrying the server's code and msg.
 */
class RemoteDataSource {

    /**
     * 获取课程情况
     */
    suspend fun getCourseSituation(
        classId: String,
        courseId: String,
        studentId: String
    ): ResultData<CourseSituationBean?> {
        return safeApiCall {
            requestCourseSituation(classId, courseId, studentId)
        }
    }

    private suspend fun requestCourseSituation(
        classId: String,
        courseId: String,
        studentId: String
    ): ResultData<CourseSituationBean?> {
        val response = RetrofitClient().getService()
            .getCourseSituation(classId, courseId, studentId)
        // Only code 0 counts as success, and data may still be null there, so callers must handle
        // Success(null).
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 编辑用户信息
     */
    suspend fun editUserInfo(body: EditUserInfoBody): ResultData<Any?> {
        return safeApiCall {
            requestEditUserInfo(body)
        }
    }

    private suspend fun requestEditUserInfo(body: EditUserInfoBody): ResultData<Any?> {
        val response = RetrofitClient().getService()
            .editUserInfo(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 设置密码
     */
    suspend fun setPassword(body: SetPasswordBody): ResultData<Any?> {
        return safeApiCall {
            requestSetPassword(body)
        }
    }

    private suspend fun requestSetPassword(body: SetPasswordBody): ResultData<Any?> {
        val response = RetrofitClient().getService()
            .setPassword(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 批量字典数据
     */
    suspend fun findDictMapItemListByKey(body: List<ExcludesBody>): ResultData<DictDataBean?> {
        return safeApiCall {
            requestDict(body)
        }
    }

    /**
     * The whole list is sent in a single request.
     */
    private suspend fun requestDict(body: List<ExcludesBody>): ResultData<DictDataBean?> {
        val response = RetrofitClient().getService().findDictMapItemListByKey(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 上传头像
     */
    suspend fun uploadFile(fileUrl: String): ResultData<UploadFileBean?> {
        return safeApiCall {
            requestUploadFile(fileUrl)
        }
    }

    private suspend fun requestUploadFile(fileUrl: String): ResultData<UploadFileBean?> {
        val file = File(fileUrl)
        // OkHttp reads the file only when the body is written during the request, so a missing or
        // unreadable path fails at send time, not while building the part.
        val requestFile: RequestBody =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The form field is named "file", and the sent filename is the last path segment, e.g.
        // "/sdcard/a/b.jpg" sends "b.jpg".
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // Every upload through this method uses the fixed key "DEF_USER_AVATAR", whatever path is
        // given.
        val response = RetrofitClient().getService().uploadFile("DEF_USER_AVATAR", part)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 批量已读
     */
    suspend fun readBatch(ids: String): ResultData<Any?> {
        return safeApiCall {
            requestReadBatch(ids)
        }
    }

    /**
     * ids goes out as one string exactly as given; nothing here splits or joins it.
     */
    private suspend fun requestReadBatch(ids: String): ResultData<Any?> {
        val response = RetrofitClient().getService().readBatch(ids)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

}
