/*
 * Wraps remote calls for course plans, classrooms, study progress, public IP and student likes,
 * turning each call's ResultData into ListModel updates on a caller-supplied LiveData. Every
 * method follows the same path: post a loading state, suspend on the matching remoteDataSource
 * call, then post one final state from the outcome. Calls that fetch something put result.data
 * into the model, while calls that only perform an action post qrState = true with no data. The
 * LiveData argument may be null, in which case the remote call still runs but nothing is posted.
 * Because postValue is used, methods can run off the main thread, and a fast result can replace
 * the loading value before an observer sees it.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData

import com.ixlavia.app.data.bean.ClassRoomDetailBean
import com.ixlavia.app.data.bean.ClassroomSituationBean
import com.ixlavia.app.data.bean.CoursePlanDetailBean
import com.ixlavia.app.data.bean.PublicIpBean
import com.ixlavia.app.data.bean.StudentLikeBean
import com.ixlavia.app.data.bean.body.JoinInFaceBody
import com.ixlavia.app.data.bean.body.StudyDurationBody
import com.ixlavia.app.data.bean.body.StudyProcessBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

/**
 * Holds no state besides the data source, so each call is independent and results are neither
 * cached nor deduplicated.
 */
class CourseRepository(private val remoteDataSource: RemoteDataSource) {

    /**
     * Success here carries no payload, so observers of this LiveData must check qrState rather
     * than data to detect success.
     */
    suspend fun joinInFace(body: JoinInFaceBody, listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(ListModel(loading = true))
        val result = remoteDataSource.joinInFace(body)
        if (result is ResultData.Success) {
            listModel?.postValue(ListModel(loading = false, qrState = true))
        } else if (result is ResultData.ErrorMessage) {
            // ErrorMessage and Error are mapped the same way, so observers cannot tell them apart
            // except by errorMsg and errorCode; a result that is none of the three checked types
            // posts nothing after loading.
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        } else if (result is ResultData.Error) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        }
    }

    /**
     * classId and courseId are forwarded as given, including null, without any check here.
     */
    suspend fun getCoursePlanDetail(classId: String?, courseId: String?, listModel: MutableLiveData<ListModel<CoursePlanDetailBean>>?) {
        listModel?.postValue(ListModel(loading = true))
        val result = remoteDataSource.getCoursePlanDetail(classId,courseId)
        if (result is ResultData.Success) {
            listModel?.postValue(ListModel(data = result.data, loading = false))
        } else if (result is ResultData.ErrorMessage) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        } else if (result is ResultData.Error) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        }
    }

    /**
     * Only a Success result is posted; on any other outcome the last value left on the LiveData is
     * the loading = true model, and no error is reported.
     */
    suspend fun getPublicIp(listModel: MutableLiveData<ListModel<PublicIpBean>>?) {
        listModel?.postValue(ListModel(loading = true))
        val result = remoteDataSource.getPublicIp()
        if (result is ResultData.Success) {
            listModel?.postValue(ListModel(data = result.data, loading = false))
        }
    }

    /**
     * Reports progress as an action, so success is signalled through qrState = true and the body
     * is sent unchanged.
     */
    suspend fun reportStudyProcess(body: StudyProcessBody, listModel: MutableLiveData<ListModel<Int>>?) {
        listModel?.postValue(ListModel(loading = true))
        val result = remoteDataSource.reportStudyProcess(body)
        if (result is ResultData.Success) {
            listModel?.postValue(ListModel(loading = false, qrState = true))
        } else if (result is ResultData.ErrorMessage) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        } else if (result is ResultData.Error) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        }
    }

    /**
     * Although typed ListModel<Int> like the action calls, this one delivers its result in data
     * rather than setting qrState, so observers must read data.
     */
    suspend fun getStudyDuration(body: StudyDurationBody, listModel: MutableLiveData<ListModel<Int>>?){
        listModel?.postValue(ListModel(loading = true))
        val result = remoteDataSource.getStudyDuration(body)
        if (result is ResultData.Success) {
            listModel?.postValue(ListModel(data = result.data, loading = false))
        } else if (result is ResultData.ErrorMessage) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        } else if (result is ResultData.Error) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        }
    }

    /**
     * A null id is passed through to the data source unchanged.
     */
    suspend fun getClassRoomDetail(id: String?, listModel: MutableLiveData<ListModel<ClassRoomDetailBean>>?) {
        listModel?.postValue(ListModel(loading = true))
        val result = remoteDataSource.getClassRoomDetail(id)
        if (result is ResultData.Success) {
            listModel?.postValue(ListModel(data = result.data, loading = false))
        } else if (result is ResultData.ErrorMessage) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        } else if (result is ResultData.Error) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        }
    }

    /**
     * Only studyDuration and isFinishedVideo are non-null; every String? argument may be null and
     * is forwarded as is.
     */
    suspend fun updateClassroomStudy(
        classroomId: String?,
        lastStudyTime: String?,
        studentId: String?,
        studyDuration: Long,
        classId: String?,
        courseId: String?,
        learnIp: String?,
        isFinishedVideo: Int,
        listModel: MutableLiveData<ListModel<Int>>?
    ) {
        listModel?.postValue(ListModel(loading = true))
        // Arguments are passed by position, so their order must match the data source signature;
        // swapping two of the String? parameters would still compile but send values under the
        // wrong fields.
        val result = remoteDataSource.updateClassroomStudy(classroomId,lastStudyTime,studentId,studyDuration,classId,courseId,learnIp,isFinishedVideo)
        if (result is ResultData.Success) {
            listModel?.postValue(ListModel(loading = false, qrState = true))
        } else if (result is ResultData.ErrorMessage) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        } else if (result is ResultData.Error) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        }
    }

    /**
     * Fetches a student's situation in a classroom using the same four identifiers, any of which
     * may be null, and delivers the bean in data.
     */
    suspend fun getStudentClassroomSituation(classroomId: String?,
                                             studentId: String?,
                                             classId: String?,
                                             courseId: String?,
                                             listModel: MutableLiveData<ListModel<ClassroomSituationBean>>?
    ) {
        listModel?.postValue(ListModel(loading = true))
        val result = remoteDataSource.getStudentClassroomSituation(classroomId,studentId,classId,courseId)
        if (result is ResultData.Success) {
            listModel?.postValue(ListModel(data = result.data, loading = false))
        } else if (result is ResultData.ErrorMessage) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        } else if (result is ResultData.Error) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        }
    }

    /**
     * The read side of likes: returns a StudentLikeBean in data for the given relateId, relateType
     * and studentId.
     */
    suspend fun getStudentLike(
        relateId: String?,
        relateType: String?,
        studentId: String?,
        listModel: MutableLiveData<ListModel<StudentLikeBean>>?
    ) {
        listModel?.postValue(ListModel(loading = true))
        val result = remoteDataSource.getStudentLike(relateId,relateType,studentId)
        if (result is ResultData.Success) {
            listModel?.postValue(ListModel(data = result.data, loading = false))
        } else if (result is ResultData.ErrorMessage) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        } else if (result is ResultData.Error) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        }
    }

    /**
     * The write side of likes: it takes classId in addition to the lookup keys and reports success
     * only through qrState, so a caller that wants the updated like state must call getStudentLike
     * afterwards.
     */
    suspend fun studentLike(
        relateId: String?,
        relateType: String?,
        studentId: String?,
        classId: String?,
        listModel: MutableLiveData<ListModel<Int>>?
    ) {
        // Loading is posted before the request, so an observer that disables a control on loading
        // can keep repeated taps from starting overlapping requests.
        listModel?.postValue(ListModel(loading = true))
        val result = remoteDataSource.studentLike(relateId,relateType,studentId,classId)
        if (result is ResultData.Success) {
            listModel?.postValue(ListModel(loading = false, qrState = true))
        } else if (result is ResultData.ErrorMessage) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        } else if (result is ResultData.Error) {
            listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
        }
    }
}
