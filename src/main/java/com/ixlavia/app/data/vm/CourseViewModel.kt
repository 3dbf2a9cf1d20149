/*
 * Routes course and classroom requests from the UI to CourseRepository and gives each request its
 * own MutableLiveData of ListModel. Every method starts a coroutine through the base class and
 * returns its Job, so a caller can cancel a pending request. The repository call receives the
 * matching LiveData field as its output, so callers read results by observing that field, not from
 * the return value. All methods except getPublicIp run the repository call inside
 * withContext(Dispatchers.IO).
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ClassRoomDetailBean
import com.ixlavia.app.data.bean.ClassroomSituationBean
import com.ixlavia.app.data.bean.CoursePlanDetailBean
import com.ixlavia.app.data.bean.PublicIpBean
import com.ixlavia.app.data.bean.StudentLikeBean
import com.ixlavia.app.data.bean.body.JoinInFaceBody
import com.ixlavia.app.data.bean.body.StudyDurationBody
import com.ixlavia.app.data.bean.body.StudyProcessBody
import com.ixlavia.app.data.repository.CourseRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class CourseViewModel(private val repository: CourseRepository) : BaseViewModel() {

    /**
     * This class never reads or sets its LiveData fields; it only hands each one to the repository
     * call of the same request.
     */
    val mJoinInFaceStatus = MutableLiveData<ListModel<Int>>()
    fun joinInFace(body: JoinInFaceBody): Job = launchUI {
        // The switch to Dispatchers.IO moves the repository work off whatever dispatcher launchUI
        // uses, and the coroutine suspends here until that call returns.
        withContext(Dispatchers.IO) {
            repository.joinInFace(body, mJoinInFaceStatus)
        }
    }

    val mCoursePlanStatus = MutableLiveData<ListModel<CoursePlanDetailBean>>()
    fun getCoursePlanDetail(classId: String?, courseId: String?): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getCoursePlanDetail(classId, courseId, mCoursePlanStatus)
        }
    }

    val mIpStatus = MutableLiveData<ListModel<PublicIpBean>>()
    /**
     * There is no withContext here, so the repository call runs on whatever dispatcher launchIO
     * supplies.
     */
    fun getPublicIp(): Job = launchIO {
        repository.getPublicIp(mIpStatus)
    }

    val mReportStatus = MutableLiveData<ListModel<Int>>()
    fun reportStudyProcess(body: StudyProcessBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.reportStudyProcess(body, mReportStatus)
        }
    }

    val mStudyDurationStatus = MutableLiveData<ListModel<Int>>()
    fun getStudyDuration(body: StudyDurationBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getStudyDuration(body, mStudyDurationStatus)
        }
    }

    val mDetailStatus = MutableLiveData<ListModel<ClassRoomDetailBean>>()
    fun getClassRoomDetail(id: String?): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getClassRoomDetail(id, mDetailStatus)
        }
    }

    val mUpdateStatus = MutableLiveData<ListModel<Int>>()

    /**
     * 学习课程
     */
    fun updateClassroomStudy(
        classroomId: String?,
        lastStudyTime: String?,
        studentId: String?,
        studyDuration: Long,
        classId: String?,
        courseId: String?,
        learnIp: String?,
        isFinishedVideo: Int
    ): Job = launchUI {
        withContext(Dispatchers.IO) {
            // All eight arguments are forwarded unchanged and in the same order, with
            // mUpdateStatus last; studyDuration stays a Long and isFinishedVideo an Int.
            repository.updateClassroomStudy(
                classroomId,
                lastStudyTime,
                studentId,
                studyDuration,
                classId,
                courseId,
                learnIp,
                isFinishedVideo,
                mUpdateStatus
            )
        }
    }

    /**
     * Every call to getStudentClassroomSituation reuses this one field, whatever classroomId,
     * studentId, classId and courseId it was given.
     */
    val mSituationStatus = MutableLiveData<ListModel<ClassroomSituationBean>>()

    /**
     * 获取学习情况
     */
    fun getStudentClassroomSituation(
        classroomId: String?,
        studentId: String?,
        classId: String?,
        courseId: String?
    ): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getStudentClassroomSituation(
                classroomId,
                studentId,
                classId,
                courseId,
                mSituationStatus
            )
        }
    }

    /**
     * Receives the result of the like lookup, while mLikeStatus is the separate field passed to
     * the like action.
     */
    val mStudentLikeStatus = MutableLiveData<ListModel<StudentLikeBean>>()

    /**
     * 获取点赞
     */
    fun getStudentLike(
        relateId: String?,
        relateType: String?,
        studentId: String?
    ): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getStudentLike(
                relateId,
                relateType,
                studentId,
                mStudentLikeStatus
            )
        }
    }

    val mLikeStatus = MutableLiveData<ListModel<Int>>()

    /**
     * 点赞
     */
    fun studentLike(
        relateId: String?,
        relateType: String?,
        studentId: String?,
        classId: String?
    ): Job = launchUI {
        // Unlike getStudentLike, this call also sends classId.
        withContext(Dispatchers.IO) {
            repository.studentLike(
                relateId,
                relateType,
                studentId,
                classId,
                mLikeStatus
            )
        }
    }
}
