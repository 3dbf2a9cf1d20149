/*
 * Fetches four kinds of course data (teachers, chapter catalogue, teaching plan, study progress)
 * from a RemoteDataSource and reports each call's state through a LiveData the caller passes in.
 * Every method posts a loading ListModel, suspends on the remote call, then posts either the
 * returned data or the error message and code, with loading cleared. Because postValue is used, a
 * method can run on any coroutine dispatcher, but observers may only see the latest of two quick
 * posts.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.CourseCatalogueOneBean
import com.ixlavia.app.data.bean.CoursePlanDetailBean
import com.ixlavia.app.data.bean.CourseSituationBean
import com.ixlavia.app.data.bean.CourseTeacherBean
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

/**
 * The repository keeps no state of its own, so every result reaches the UI only through the
 * LiveData argument of each call.
 */
class CourseCatalogueRepository(private val remoteDataSource: RemoteDataSource) {

    /**
     * 课程老师信息
     */
    suspend fun getCourseTeacherList(courseId: String?, listModel: MutableLiveData<ListModel<List<CourseTeacherBean>>>?) {
        // Loading is posted before the request so observers can show progress; with a null
        // listModel the request still runs but its result is dropped.
        listModel?.postValue(ListModel(isLoading = true))
        // Both failure kinds map to the same ListModel shape, so observers tell them apart only by
        // errorMessage and error_code.
        when (val data = remoteDataSource.getCourseTeacherList(courseId)) {
            is ResultData.Success -> listModel?.postValue(ListModel(data.data, isLoading = false))
            is ResultData.ErrorMessage -> listModel?.postValue(ListModel(isLoading = false, errorMessage = data.message, error_code = data.code))
            is ResultData.Error -> listModel?.postValue(ListModel(isLoading = false, errorMessage = data.message, error_code = data.code))
        }
    }

    /**
     * 课程目录
     */
    suspend fun getCourseChapter(classId: String?, courseId: String?, studentId: String?, listModel: MutableLiveData<ListModel<List<CourseCatalogueOneBean>>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        // The nullable ids are forwarded unchanged, with no check in this layer.
        when (val data = remoteDataSource.getCourseChapter(classId, courseId, studentId)) {
            is ResultData.Success -> listModel?.postValue(ListModel(data.data, isLoading = false))
            is ResultData.ErrorMessage -> listModel?.postValue(ListModel(isLoading = false, errorMessage = data.message, error_code = data.code))
            is ResultData.Error -> listModel?.postValue(ListModel(isLoading = false, errorMessage = data.message, error_code = data.code))
        }
    }

    /**
     * 课程授课计划
     */
    suspend fun getCoursePlanDetail(classId: String?, courseId: String?, listModel: MutableLiveData<ListModel<CoursePlanDetailBean>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        // This query returns one CoursePlanDetailBean rather than a list, yet it still uses the
        // ListModel wrapper.
        when (val data = remoteDataSource.getCoursePlanDetail(classId, courseId)) {
            is ResultData.Success -> listModel?.postValue(ListModel(data.data, isLoading = false))
            is ResultData.ErrorMessage -> listModel?.postValue(ListModel(isLoading = false, errorMessage = data.message, error_code = data.code))
            is ResultData.Error -> listModel?.postValue(ListModel(isLoading = false, errorMessage = data.message, error_code = data.code))
        }
    }

    /**
     * 学习情况
     */
    suspend fun getCourseSituation(classId: String?, courseId: String?, studentId: String?, listModel: MutableLiveData<ListModel<CourseSituationBean>>?) {
        listModel?.postValue(ListModel(isLoading = true))
        // Success clears the loading flag and carries the data to observers.
        when (val data = remoteDataSource.getCourseSituation(classId, courseId, studentId)) {
            is ResultData.Success -> listModel?.postValue(ListModel(data.data, isLoading = false))
            is ResultData.ErrorMessage -> listModel?.postValue(ListModel(isLoading = false, errorMessage = data.message, error_code = data.code))
            is ResultData.Error -> listModel?.postValue(ListModel(isLoading = false, errorMessage = data.message, error_code = data.code))
        }
    }


}
