/*
 * Fragment-scoped data source for a course's introduction page. One method fetches the course
 * information and the other the teacher information, each by obtaining StudyApiService from the
 * repository manager and returning its Observable untouched. Both take the account and course ids
 * in the same order. Gson and Application are injected fields cleared in onDestroy.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.CourseIntroductionContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.CourseInformationBean;
import com.ixlavia.timetable.mvp.model.bean.CourseTeacherInfoBean;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CourseIntroductionModel extends BaseModel implements CourseIntroductionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CourseIntroductionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<HostStudyBean<CourseInformationBean>> getCourseInformationBean(String accountId, String courseId) {
        return mRepositoryManager.obtainRetrofitService(StudyApiService.class).getCourseInformationBean(accountId, courseId);
    }

    /**
     * Calls the same service method with the same arguments as
     * FindTeacherModel.getCourseTeacherInfo, so both return the same kind of teacher data.
     */
    @Override
    public Observable<HostStudyBean<CourseTeacherInfoBean>> getCourseTeacherInfo(String accountId, String courseId) {
        return mRepositoryManager.obtainRetrofitService(StudyApiService.class).getCourseTeacherInfo(accountId, courseId);
    }

}
