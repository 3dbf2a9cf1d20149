package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.ApiService
import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.CategoryContentBean
import com.ixlavia.app.data.bean.CategoryListBean
import com.ixlavia.app.data.bean.CategoryTabBean
import com.ixlavia.app.data.bean.CourseTeacherBean
import com.ixlavia.app.data.bean.body.CategoryTabBody
import com.ixlavia.app.data.bean.body.JoinInFaceBody
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall

/**
 * Every public method hands its private request function to safeApiCall and returns whatever
 * ResultData that yields. The network call and the code check for each endpoint stay in one
 * private function.
 */
class RemoteDataSource {

    suspend fun queryCategoryContent(
        categoryTabKey: String,
        materialCategoryId: String,
    ): ResultData<List<CategoryContentBean>> {
        return safeApiCall({
            requestCategoryContent(categoryTabKey, materialCategoryId)
        })
    }

    private suspend fun requestCategoryContent(
        categoryTabKey: String,
        materialCategoryId: String,
    ): ResultData<List<CategoryContentBean>> {
        // A new RetrofitClient is built on every request, so this class shares and caches nothing
        // between calls.
        val service: ApiService = RetrofitClient().service
        val response = service.queryCategoryContent(categoryTabKey, materialCategoryId)
        // Only a code of exactly 0 counts as success. Any other code, negative ones included,
        // becomes an ErrorMessage carrying the server's code and msg, and the response data is
        // dropped.
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun queryCategoryList(
        tenantId: String,
        categoryTabKey: String,
    ): ResultData<List<CategoryListBean>> {
        return safeApiCall({
            requestCategoryList(tenantId, categoryTabKey)
        })
    }

    private suspend fun requestCategoryList(
        tenantId: String,
        categoryTabKey: String,
    ): ResultData<List<CategoryListBean>> {
        val service: ApiService = RetrofitClient().service
        // The third query argument is always the fixed string "1"; callers of queryCategoryList
        // cannot choose it.
        val response = service.queryCategoryList(tenantId, categoryTabKey, "1")
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getCategoryTab(body: CategoryTabBody): ResultData<List<CategoryTabBean>> {
        return safeApiCall({
            requestCategoryTab(body)
        })
    }

    private suspend fun requestCategoryTab(body: CategoryTabBody): ResultData<List<CategoryTabBean>> {
        val service: ApiService = RetrofitClient().service
        val response = service.getCategoryTab(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getCourseTeacherList(courseId: String): ResultData<List<CourseTeacherBean>> {
        return safeApiCall({
            requestCourseTeacherList(courseId)
        })
    }

    private suspend fun requestCourseTeacherList(courseId: String): ResultData<List<CourseTeacherBean>> {
        val service: ApiService = RetrofitClient().service
        val response = service.getCourseTeacherList(courseId)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * The success payload is typed Any, so callers must not rely on any particular shape of data.
     */
    suspend fun joinInFace(body: JoinInFaceBody): ResultData<Any> {
        return safeApiCall({
            requestJoinInFace(body)
        })
    }

    private suspend fun requestJoinInFace(body: JoinInFaceBody): ResultData<Any> {
        val service: ApiService = RetrofitClient().service
        val response = service.joinInFace(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * handleState is sent as given, with no range check here.
     */
    suspend fun updateHandleState(id: String, handleState: Int): ResultData<Any> {
        return safeApiCall({
            requestUpdateHandleState(id, handleState)
        })
    }

    private suspend fun requestUpdateHandleState(id: String, handleState: Int): ResultData<Any> {
        val service: ApiService = RetrofitClient().service
        val response = service.updateHandleState(id, handleState)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }
}
