/*
 * Activity-scoped data source for a course's home page. getCourseStudyStatus fetches
 * StudyApiService from the repository manager and returns its study status Observable for one
 * account and course. Gson and Application arrive as injected fields and are nulled in onDestroy
 * once the base class has torn down.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.CourseHomePageContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.CourseStudyStatisBean;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CourseHomePageModel extends BaseModel implements CourseHomePageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CourseHomePageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<HostStudyBean<CourseStudyStatisBean>> getCourseStudyStatus(String accountId, String courseId) {
        // The Observable is returned unchanged, so threading and error handling are left to the
        // subscriber.
        return mRepositoryManager.obtainRetrofitService(StudyApiService.class).getCourseStudyStatus(accountId,courseId);
    }
}
