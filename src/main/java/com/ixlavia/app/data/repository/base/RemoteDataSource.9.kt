package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.ExamActivityDetailBean
import com.ixlavia.app.data.bean.ReportRecordBean
import com.ixlavia.app.data.bean.StudentApplyAuthBean
import com.ixlavia.app.data.bean.body.ActivityDetailBody
import com.ixlavia.app.data.bean.body.StudyProcessBody
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall

// Each public function wraps a private request function in safeApiCall; the request
// function calls the API service and maps the response to a ResultData value.
class RemoteDataSource {

    private suspend fun requestStudentApplyAuth(
        userId: String,
        schoolId: String
    ): ResultData<StudentApplyAuthBean> {
        // A new RetrofitClient is built on every call, and no service instance is kept between
        // requests.
        val service = RetrofitClient().getService()
        val response = service.getStudentApplyAuth(userId, schoolId)

        // Only code 0 counts as success. Any other code, negative included, becomes an
        // ErrorMessage that carries the server's code and msg unchanged.
        if (response.code == 0) {
            // response.data is passed on without a null check, so a Success holds whatever the
            // server put in data.
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun checkApplyRecords(userId: String): ResultData<Int> {
        return safeApiCall { requestCheckApplyRecords(userId) }
    }

    private suspend fun requestCheckApplyRecords(userId: String): ResultData<Int> {
        val service = RetrofitClient().getService()
        val response = service.checkApplyRecords(userId)

        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * Same request body type as getActivityDetail but a different service endpoint. Both map the
     * response the same way.
     */
    suspend fun getEvaluateActivityDetail(body: ActivityDetailBody): ResultData<ExamActivityDetailBean> {
        return safeApiCall { requestEvaluateActivityDetail(body) }
    }

    private suspend fun requestEvaluateActivityDetail(body: ActivityDetailBody): ResultData<ExamActivityDetailBean> {
        val service = RetrofitClient().getService()
        val response = service.getEvaluateActivityDetail(body)

        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getActivityDetail(body: ActivityDetailBody): ResultData<ExamActivityDetailBean> {
        return safeApiCall { requestActivityDetail(body) }
    }

    private suspend fun requestActivityDetail(body: ActivityDetailBody): ResultData<ExamActivityDetailBean> {
        val service = RetrofitClient().getService()
        val response = service.getActivityDetail(body)

        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getReportRecord(
        activityContentId: String,
        activityId: String,
        bizId: String,
        bizType: String,
        userId: String
    ): ResultData<ReportRecordBean> {
        // All five ids are Strings passed by position here and again in the service call, so
        // reordering the parameters in one place only would swap values without a compile error.
        return safeApiCall {
            requestReportRecord(
                activityContentId,
                activityId,
                bizId,
                bizType,
                userId
            )
        }
    }

    private suspend fun requestReportRecord(
        activityContentId: String,
        activityId: String,
        bizId: String,
        bizType: String,
        userId: String
    ): ResultData<ReportRecordBean> {
        val service = RetrofitClient().getService()
        val response = service.getReportRecord(
            activityContentId, activityId,
            bizId, bizType, userId
        )

        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun reportStudyProcess(body: StudyProcessBody): ResultData<Any> {
        return safeApiCall { requestStudyProcess(body) }
    }

    /**
     * Typed as Any because data is handed back unread. Only the Success or ErrorMessage split is
     * decided here.
     */
    private suspend fun requestStudyProcess(body: StudyProcessBody): ResultData<Any> {
        val service = RetrofitClient().getService()
        val response = service.reportStudyProcess(body)

        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }
}
