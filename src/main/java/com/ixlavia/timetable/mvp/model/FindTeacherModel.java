/*
 * Activity-scoped data source for finding a course's teacher. getCourseTeacherInfo obtains
 * StudyApiService from the repository manager and returns, unchanged, its teacher information
 * Observable for one account and course. Gson and Application are injected as fields and set to
 * null in onDestroy after the base class's own teardown.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.FindTeacherContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.CourseTeacherInfoBean;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FindTeacherModel extends BaseModel implements FindTeacherContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FindTeacherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostStudyBean<CourseTeacherInfoBean>> getCourseTeacherInfo(String accountId, String courseId) {
        // No threading or error handling is added here; subscribers decide both.
        return mRepositoryManager.obtainRetrofitService(StudyApiService.class).getCourseTeacherInfo(accountId,courseId);

    }
}
