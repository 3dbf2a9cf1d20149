package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.CommentsPageBean
import com.ixlavia.app.data.bean.SchoolBean
import com.ixlavia.app.data.bean.body.CategoryLikeBody
import com.ixlavia.app.data.bean.body.CategoryUnLikeBody
import com.ixlavia.app.data.bean.body.CommentsPageBody
import com.ixlavia.app.data.bean.body.ReplyCommentsBody
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall

/**
 * Remote calls for removing and querying a user's schools, replying to comments,
 * reading comment pages, and liking or unliking categories. Each public call wraps
 * a private request function that calls the API service and maps the response to a
 * ResultData.
 */
class RemoteDataSource {

    /**
     * The result type is ResultData<*> because this call's payload is untyped. Callers should
     * branch on Success or ErrorMessage rather than read the data.
     */
    suspend fun removeMySchool(userId: String, schoolId: String): ResultData<*> {
        return safeApiCall { requestRemoveMySchool(userId, schoolId) }
    }

    private suspend fun requestRemoveMySchool(userId: String, schoolId: String): ResultData<*> {
        // Every request in this class builds a new RetrofitClient.
        val response = RetrofitClient().service.removeMySchool(userId, schoolId)
        // Only code 0 counts as success. Any other code becomes an ErrorMessage that carries the
        // server's own code and msg, so callers get the server's reason text. The other requests
        // follow the same rule.
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun queryMySchool(userId: String): ResultData<List<SchoolBean>> {
        return safeApiCall { requestMySchool3(userId) }
    }

    /**
     * On success the list is returned exactly as response.data holds it, with no filtering or
     * sorting here.
     */
    private suspend fun requestMySchool3(userId: String): ResultData<List<SchoolBean>> {
        val response = RetrofitClient().service.queryMySchool(userId)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun replyComments(body: ReplyCommentsBody): ResultData<*> {
        return safeApiCall { requestReplyComments(body) }
    }

    private suspend fun requestReplyComments(body: ReplyCommentsBody): ResultData<*> {
        val response = RetrofitClient().service.replyComments(body)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getUserCommentsPage(body: CommentsPageBody): ResultData<CommentsPageBean> {
        return safeApiCall { requestCommentsPage(body) }
    }

    private suspend fun requestCommentsPage(body: CommentsPageBody):ResultData<CommentsPageBean> {
        val response = RetrofitClient().service.getUserCommentsPage(body)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * Liking and unliking are separate endpoints with separate body types, not one toggle.
     */
    suspend fun undoCategoryLike(body: CategoryUnLikeBody): ResultData<*> {
        return safeApiCall { requestUnCategoryLike(body) }
    }

    private suspend fun requestUnCategoryLike(body: CategoryUnLikeBody): ResultData<*> {
        val response = RetrofitClient().service.undoCategoryLike(body)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun doCategoryLike(body: CategoryLikeBody): ResultData<*> {
        return safeApiCall { requestCategoryLike(body) }
    }

    private suspend fun requestCategoryLike(body: CategoryLikeBody): ResultData<*> {
        val response = RetrofitClient().service.doCategoryLike(body)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }
}
