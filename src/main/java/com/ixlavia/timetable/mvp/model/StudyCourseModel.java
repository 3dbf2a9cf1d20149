/*
 * Supplies a student's course data by forwarding each request to the StudyApiService interface
 * obtained from the repository manager. courseType sends only the student id. course and repair
 * also send a term id and the fixed client tag "androidPhone", and course also passes the course
 * type through. No method transforms or caches the reply: every returned Observable comes from the
 * service unchanged. Gson and Application are injected after construction and cleared in
 * onDestroy.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.StudyCourseContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.ixlavia.timetable.mvp.model.bean.RepairResultBean;
import com.ixlavia.timetable.mvp.model.bean.TermCourseBean;
import com.ixlavia.timetable.mvp.model.bean.TermWrapperBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyCourseModel extends BaseModel implements StudyCourseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyCourseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the injected references are dropped. After this the fields
        // read null, so nothing should use them once it has run.
        super.onDestroy();
        if(mGson != null) mGson = null;
        if(mApplication != null) mApplication = null;
    }

    @Override
    public Observable<HostStudyBean<TermWrapperBean>> courseType(String studentId) {
        return mRepositoryManager
                .obtainRetrofitService(StudyApiService.class)
                .courseType(studentId);
    }

    @Override
    public Observable<HostStudyBean<TermCourseBean>> course(String studentId, String courseType, String termId) {
        return mRepositoryManager
                .obtainRetrofitService(StudyApiService.class)
                .course(studentId, courseType,termId, "androidPhone");
    }

    @Override
    public Observable<HostStudyBean<RepairResultBean>> repair(String studentId, String termId) {
        return mRepositoryManager
                .obtainRetrofitService(StudyApiService.class)
                .repair(studentId, termId, "androidPhone");
    }
}
