/*
 * Fetches a student's teaching plan and study certificate for one term. Each method gets the
 * StudyApiService interface from the repository manager and forwards the student id and term id,
 * adding the fixed client tag "androidPhone". The service's Observable comes back unchanged, so
 * the caller handles subscribing, threading and errors. The Gson and Application fields are set by
 * StudyCertificateModel_MembersInjector after construction and cleared in onDestroy.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.StudyCertificateContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.ixlavia.timetable.mvp.model.bean.StudyCertificateWrapperBean;
import com.ixlavia.timetable.mvp.model.bean.TeachPlanWrapperBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyCertificateModel extends BaseModel implements StudyCertificateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyCertificateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mGson != null) mGson = null;
        if(mApplication != null) mApplication = null;
    }

    @Override
    public Observable<HostStudyBean<TeachPlanWrapperBean>> getTeachPlanById(String studentId, String termId) {
        return mRepositoryManager
                .obtainRetrofitService(StudyApiService.class)
                .getTeachPlanById(studentId,termId, "androidPhone");
    }

    @Override
    public Observable<HostStudyBean<StudyCertificateWrapperBean>> getStudyCertificateById(String studentId, String termId) {
        return mRepositoryManager
                .obtainRetrofitService(StudyApiService.class)
                .getStudyCertificateById(studentId,termId, "androidPhone");
    }
}
