package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.ClassRoomDetailBean
import com.ixlavia.app.data.bean.ClassroomSituationBean
import com.ixlavia.app.data.bean.StudentEvaluateBean
import com.ixlavia.app.data.bean.body.StudentEvaluateBody
import com.ixlavia.app.data.bean.body.UpdateClassroomStudyBody
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall

// Requests for classroom details, classroom study updates, student classroom situations
// and student evaluations.
// Each public suspend function wraps a private request function that calls the API service.
class RemoteDataSource {
    /**
     * The request runs inside safeApiCall, and the private function only maps the response code to
     * a ResultData.
     */
    suspend fun getClassRoomDetail(
        id: String
    ): ResultData<ClassRoomDetailBean> = safeApiCall { requestClassRoomDetail(id) }

    private suspend fun requestClassRoomDetail(id: String): ResultData<ClassRoomDetailBean> {
        // Each request builds a new RetrofitClient, and no client is kept between calls.
        val bean = RetrofitClient().service.getClassRoomDetail(id)
        // Only code 0 counts as success. Any other code becomes ErrorMessage carrying the server's
        // code and msg instead of data.
        return if (bean.code == 0) {
            ResultData.Success(bean.data)
        } else {
            ResultData.ErrorMessage(bean.code, bean.msg)
        }
    }

    /**
     * studyDuration is a Long and isFinishedVideo an Int; both go into the body as given.
     */
    suspend fun updateClassroomStudy(
        classroomId: String,
        lastStudyTime: String,
        studentId: String,
        studyDuration: Long,
        classId: String?,
        courseId: String?,
        learnIp: String,
        isFinishedVideo: Int
    ): ResultData<Any> = safeApiCall {
        requestUpdateClassroomStudy(
            classroomId, lastStudyTime, studentId, studyDuration,
            classId, courseId, learnIp, isFinishedVideo
        )
    }

    private suspend fun requestUpdateClassroomStudy(
        classroomId: String,
        lastStudyTime: String,
        studentId: String,
        studyDuration: Long,
        classId: String?,
        courseId: String?,
        learnIp: String,
        isFinishedVideo: Int
    ): ResultData<Any> {
        // Arguments fill UpdateClassroomStudyBody by position, so their order must match its
        // constructor. classId and courseId may be null.
        val bean = RetrofitClient().service.updateClassroomStudy(
            UpdateClassroomStudyBody(
                classroomId, lastStudyTime, studentId,
                studyDuration, classId, courseId, learnIp, isFinishedVideo
            )
        )
        return if (bean.code == 0) {
            ResultData.Success(bean.data)
        } else {
            ResultData.ErrorMessage(bean.code, bean.msg)
        }
    }

    suspend fun getStudentClassroomSituation(
        classroomId: String,
        studentId: String,
        classId: String?,
        courseId: String?

    ): ResultData<ClassroomSituationBean> = safeApiCall {
        requestStudentClassroomSituation(
            classroomId,
            studentId,
            classId,
            courseId
        )
    }

    private suspend fun requestStudentClassroomSituation(
        classroomId: String,
        studentId: String,
        classId: String?,
        courseId: String?
    ): ResultData<ClassroomSituationBean> {
        // The service takes classId first, then classroomId, courseId and studentId, which is not
        // this function's parameter order. The nullable classId and courseId are passed on
        // unchanged.
        val bean = RetrofitClient().service.getStudentClassroomSituation(
            classId,
            classroomId,
            courseId,
            studentId
        )
        return if (bean.code == 0) {
            ResultData.Success(bean.data)
        } else {
            ResultData.ErrorMessage(bean.code, bean.msg)
        }
    }

    suspend fun getStudentEvaluate(
        classId: String,
        studentId: String,
        relateId: String,
        evaluateType: String
    ): ResultData<StudentEvaluateBean> = safeApiCall {
        requestStudentEvaluate(classId, studentId, relateId, evaluateType)
    }

    private suspend fun requestStudentEvaluate(
        classId: String,
        studentId: String,
        relateId: String,
        evaluateType: String
    ): ResultData<StudentEvaluateBean> {
        val bean = RetrofitClient().service.getStudentEvaluate(
            classId,
            studentId,
            relateId,
            evaluateType
        )
        return if (bean.code == 0) {
            ResultData.Success(bean.data)
        } else {
            ResultData.ErrorMessage(bean.code, bean.msg)
        }
    }


    /**
     * Sends an evaluateLevel and returns the same bean type that getStudentEvaluate reads.
     */
    suspend fun studentEvaluate(
        classId: String,
        studentId: String,
        relateId: String,
        evaluateType: String,
        evaluateLevel: String
    ): ResultData<StudentEvaluateBean> = safeApiCall {
        requestEvaluate(classId, studentId, relateId, evaluateType, evaluateLevel)
    }

    private suspend fun requestEvaluate(
        classId: String,
        studentId: String,
        relateId: String,
        evaluateType: String,
        evaluateLevel: String
    ): ResultData<StudentEvaluateBean> {
        // StudentEvaluateBody is also filled by position: classId, studentId, relateId,
        // evaluateType, evaluateLevel.
        val bean =
            RetrofitClient().service.studentEvaluate(
                StudentEvaluateBody(
                    classId,
                    studentId,
                    relateId,
                    evaluateType,
                    evaluateLevel
                )
            )
        return if (bean.code == 0) {
            ResultData.Success(bean.data)
        } else {
            ResultData.ErrorMessage(bean.code, bean.msg)
        }
    }

}
