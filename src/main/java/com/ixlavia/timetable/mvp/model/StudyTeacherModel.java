/*
 * Fetches teacher information for one course in a student's term by passing the student id, term
 * id and course code to StudyApiService.teacherInfo through the repository manager. Unlike the
 * certificate and course requests, it adds no client tag. The result Observable is returned
 * unchanged. Gson and Application are injected after construction and cleared in onDestroy.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.StudyTeacherContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.CourseTeacherBean;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyTeacherModel extends BaseModel implements StudyTeacherContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyTeacherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mGson != null) mGson = null;
        if(mApplication != null) mApplication = null;
    }

    @Override
    public Observable<HostStudyBean<CourseTeacherBean>> teacherInfo(String studentId, String termId, String courseCode) {
        return mRepositoryManager
                .obtainRetrofitService(StudyApiService.class)
                .teacherInfo(studentId,termId, courseCode);
    }
}
