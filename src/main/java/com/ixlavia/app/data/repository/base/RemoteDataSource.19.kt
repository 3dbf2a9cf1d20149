package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.CourseCatalogueOneBean
import com.ixlavia.app.data.bean.CoursePlanDetailBean
import com.ixlavia.app.data.bean.QuestionDataBean
import com.ixlavia.app.data.bean.StudentLikeBean
import com.ixlavia.app.data.bean.body.AddQuestionBody
import com.ixlavia.app.data.bean.body.CourseQuestionBody
import com.ixlavia.app.data.bean.body.StudentLikeBody
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall

/**
 * Each public call wraps its request in safeApiCall. The private request functions turn the
 * server's code into Success or ErrorMessage.
 */
class RemoteDataSource {

    /**
     * 获取点赞数据
     */
    suspend fun getStudentLike(
        relateId: String,
        relateType: String,
        studentId: String
    ): ResultData<StudentLikeBean> {
        return safeApiCall {
            requestStudentLike(relateId, relateType, studentId)
        }
    }

    private suspend fun requestStudentLike(
        relateId: String,
        relateType: String,
        studentId: String
    ): ResultData<StudentLikeBean> {
        // A new RetrofitClient is built on every call, so nothing is kept between requests.
        val service = RetrofitClient().service
        val result = service.getStudentLike(relateId, relateType, studentId)
        // Only code 0 counts as success. Any other code, positive or negative, becomes
        // ErrorMessage with the server's code and msg. result.data is passed on as it is.
        return if (result.code == 0) {
            ResultData.Success(result.data)
        } else {
            ResultData.ErrorMessage(result.code, result.msg)
        }
    }

    /**
     * 点赞(取消点赞)
     */
    suspend fun studentLike(
        relateId: String,
        relateType: String,
        studentId: String,
        classId: String
    ): ResultData<Any> {
        return safeApiCall {
            requestLike(relateId, relateType, studentId, classId)
        }
    }

    private suspend fun requestLike(
        relateId: String,
        relateType: String,
        studentId: String,
        classId: String
    ): ResultData<Any> {
        // The arguments are positional and all Strings, so the compiler will not catch a swap.
        // They must keep StudentLikeBody's constructor order: relateId, relateType, studentId,
        // classId.
        val body = StudentLikeBody(relateId, relateType, studentId, classId)
        val service = RetrofitClient().service
        val result = service.studentLike(body)
        return if (result.code == 0) {
            ResultData.Success(result.data)
        } else {
            ResultData.ErrorMessage(result.code, result.msg)
        }
    }


    /**
     * 查询课程章节
     */
    suspend fun getCourseChapter(
        classId: String,
        courseId: String,
        studentId: String
    ): ResultData<List<CourseCatalogueOneBean>> {
        return safeApiCall {
            requestCourseChapter(classId, courseId, studentId)
        }
    }

    private suspend fun requestCourseChapter(
        classId: String,
        courseId: String,
        studentId: String
    ): ResultData<List<CourseCatalogueOneBean>> {
        val service = RetrofitClient().service
        // Same positional rule: classId, courseId, studentId must match the service parameter
        // order, or the ids are silently mixed up.
        val result = service.getCourseChapterTree(classId, courseId, studentId)
        return if (result.code == 0) {
            ResultData.Success(result.data)
        } else {
            ResultData.ErrorMessage(result.code, result.msg)
        }
    }

    /**
     * 查询课程计划详情
     */
    suspend fun getCoursePlanDetail(
        classId: String,
        courseId: String
    ): ResultData<CoursePlanDetailBean> {
        return safeApiCall {
            requestCoursePlanDetail(classId, courseId)
        }
    }

    private suspend fun requestCoursePlanDetail(
        classId: String,
        courseId: String
    ): ResultData<CoursePlanDetailBean> {
        val service = RetrofitClient().service
        val result = service.getCoursePlanDetail(classId, courseId)
        return if (result.code == 0) {
            ResultData.Success(result.data)
        } else {
            ResultData.ErrorMessage(result.code, result.msg)
        }
    }

    /**
     * 课程资源-问答区列表
     */
    suspend fun getClassroomQuestionList(body: CourseQuestionBody): ResultData<QuestionDataBean> {
        return safeApiCall {
            requestClassroomQuestionList(body)
        }
    }

    /**
     * The body goes to the service unchanged. Paging or filter fields are whatever the caller set.
     */
    private suspend fun requestClassroomQuestionList(body: CourseQuestionBody): ResultData<QuestionDataBean> {
        val service = RetrofitClient().service
        val result = service.getClassroomQuestionList(body)
        return if (result.code == 0) {
            ResultData.Success(result.data)
        } else {
            ResultData.ErrorMessage(result.code, result.msg)
        }
    }

    /**
     * 课程资源-问答区-发表问题
     */
    suspend fun addClassroomQuestion(body: AddQuestionBody): ResultData<Any>  {
        return safeApiCall {
            requestAddClassroomQuestion(body)
        }
    }
}
