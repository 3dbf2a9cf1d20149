package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.ClassroomNodesBean
import com.ixlavia.app.data.bean.ClassroomNodesCountBean
import com.ixlavia.app.data.bean.QuestionCountBean
import com.ixlavia.app.data.bean.body.AddNotesBody
import com.ixlavia.app.data.bean.body.AddQuestionBody
import com.ixlavia.app.data.bean.body.ClassroomNodesBody
import com.ixlavia.app.data.bean.body.ClassroomNotesPageBody
import com.ixlavia.app.data.bean.body.QuestionCountBody
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall

/**
 * Each public method hands its private request function to safeApiCall, and the private function
 * turns the server's code/data/msg response into a ResultData.
 */
class RemoteDataSource {

    private suspend fun requestAddClassroomQuestion(body: AddQuestionBody): ResultData<out Any> {
        // A new RetrofitClient is constructed on every request, and nothing is kept between calls.
        val service = RetrofitClient().service
        val response = service.addClassroomQuestion(body)

        // Only code 0 counts as success. Any other code becomes ErrorMessage carrying the server's
        // code and msg unchanged, so callers can branch on the numeric code.
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 课堂问答（条数）
     */
    suspend fun getClassroomQuestionCount(body: QuestionCountBody): ResultData<QuestionCountBean> {
        return safeApiCall({ requestClassroomQuestionCount(body) })
    }

    private suspend fun requestClassroomQuestionCount(body: QuestionCountBody): ResultData<QuestionCountBean> {
        val service = RetrofitClient().service
        val response = service.getClassroomQuestionCount(body)

        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 获取课堂笔记——分页
     */
    suspend fun getClassroomNodes(body: ClassroomNotesPageBody): ResultData<ClassroomNodesBean> {
        // The paging values travel inside ClassroomNotesPageBody and pass through this layer
        // unchecked.
        return safeApiCall({ requestClassroomNodes(body) })
    }

    private suspend fun requestClassroomNodes(body: ClassroomNotesPageBody): ResultData<ClassroomNodesBean> {
        val service = RetrofitClient().service
        val response = service.getClassroomNodes(body)

        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 获取课堂笔记数量
     */
    suspend fun getClassroomNodesCount(body: ClassroomNodesBody): ResultData<ClassroomNodesCountBean> {
        return safeApiCall({ requestClassroomNodesCount(body) })
    }

    private suspend fun requestClassroomNodesCount(body: ClassroomNodesBody): ResultData<ClassroomNodesCountBean> {
        val service = RetrofitClient().service
        val response = service.getClassroomNodesCount(body)

        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 添加课堂笔记
     */
    suspend fun addStudentNotes(body: AddNotesBody): ResultData<out Any> {
        return safeApiCall({ requestAddNotes(body) })
    }

    private suspend fun requestAddNotes(body: AddNotesBody): ResultData<out Any> {
        val service = RetrofitClient().service
        val response = service.addStudentNotes(body)

        // Success wraps whatever data the server returns, which is why the result type is out Any.
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 删除课堂笔记——批量删除
     */
    suspend fun deleteStudentNotes(body: List<String>): ResultData<out Any> {
        // The strings are sent unchanged as the request body. An empty list or duplicate entries
        // are not filtered here.
        return safeApiCall({ requestDeleteNotes(body) })
    }

    private suspend fun requestDeleteNotes(body: List<String>): ResultData<out Any> {
        val service = RetrofitClient().service
        val response = service.deleteStudentNotes(body)

        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

}
