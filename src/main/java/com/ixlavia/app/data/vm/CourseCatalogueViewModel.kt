/*
 * Serves four course queries (teachers, chapters, plan detail and situation), each pairing one
 * public LiveData with one method. Each method starts a coroutine through launchUI, switches to
 * Dispatchers.IO and passes its own LiveData into the matching repository call. This class never
 * sets a value itself, so observers see only what the repository writes. The methods share no
 * state apart from the repository, so they need no set call order.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData

import com.ixlavia.app.data.bean.CourseCatalogueOneBean
import com.ixlavia.app.data.bean.CoursePlanDetailBean
import com.ixlavia.app.data.bean.CourseSituationBean
import com.ixlavia.app.data.bean.CourseTeacherBean
import com.ixlavia.app.data.repository.CourseCatalogueRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CourseCatalogueViewModel constructor(private val repository: CourseCatalogueRepository) : BaseViewModel() {
    /**
     * Observe these before calling the matching method, because no method here returns its result
     * directly.
     */
    val mTeacherListStatus = MutableLiveData<ListModel<List<CourseTeacherBean>>>()
    val mCourseChapterStatus = MutableLiveData<ListModel<List<CourseCatalogueOneBean>>>()
    val mCoursePlanStatus = MutableLiveData<ListModel<CoursePlanDetailBean>>()
    val mCourseSituationStatus = MutableLiveData<ListModel<CourseSituationBean>>()

    fun getCourseTeacherList(courseId: String?) = launchUI {
        withContext(Dispatchers.IO) {
            repository.getCourseTeacherList(courseId, mTeacherListStatus)
        }
    }

    /**
     * Nullable ids are forwarded unchecked, so any handling of null ids is left to the repository.
     */
    fun getCourseChapter(classId: String?, courseId: String?, studentId: String?) = launchUI {
        withContext(Dispatchers.IO) {
            repository.getCourseChapter(classId, courseId, studentId, mCourseChapterStatus)
        }
    }

    fun getCoursePlanDetail(classId: String?, courseId: String?) = launchUI {
        withContext(Dispatchers.IO) {
            repository.getCoursePlanDetail(classId, courseId, mCoursePlanStatus)
        }
    }

    fun getCourseSituation(classId: String?, courseId: String?, studentId: String?) = launchUI {
        withContext(Dispatchers.IO) {
            repository.getCourseSituation(classId, courseId, studentId, mCourseSituationStatus)
        }
    }
}
