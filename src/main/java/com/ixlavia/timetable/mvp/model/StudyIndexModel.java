/*
 * Gathers the data for a student's study overview: major details and specialty study statistics by
 * grade, a live list by term, and the list returned by getKbList by grade. Each method obtains
 * StudyApiService from the repository manager and returns its Observable unchanged, so callers
 * subscribe and handle errors themselves. The model is bound to fragment scope rather than
 * activity scope. Gson and Application are injected after construction and cleared in onDestroy.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.StudyIndexContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.ixlavia.timetable.mvp.model.bean.LiveGsonBean;
import com.ixlavia.timetable.mvp.model.bean.SpecialtyStudyBean;
import com.ixlavia.timetable.mvp.model.bean.StudyIndexKbDataBean;
import com.ixlavia.timetable.mvp.model.bean.StudyMajorDataBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class StudyIndexModel extends BaseModel implements StudyIndexContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyIndexModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mGson != null) mGson = null;
        if(mApplication != null) mApplication = null;
    }

    @Override
    public Observable<HostStudyBean<StudyMajorDataBean>> getStudyMajor(String studentId, String gradeId) {
        return mRepositoryManager
                .obtainRetrofitService(StudyApiService.class)
                .getStudyMajor(studentId,gradeId);
    }

    @Override
    public Observable<HostStudyBean<SpecialtyStudyBean>> specialtyStudyStatis(String studentId, String gradeId) {
        return mRepositoryManager
                .obtainRetrofitService(StudyApiService.class)
                .specialtyStudyStatis(studentId, gradeId);
    }

    /**
     * The two trailing integers are fixed values sent with every request; this method gives
     * callers no way to change them.
     */
    @Override
    public Observable<HostStudyBean<LiveGsonBean>> getLiveList(String studentId, String termId) {
        return mRepositoryManager
                .obtainRetrofitService(StudyApiService.class)
                .getLiveList(studentId, termId, 7,7);
    }

    /**
     * The 6 is a fixed argument placed between the student id and the grade id. This order differs
     * from getStudyMajor, where the grade id follows the student id directly.
     */
    @Override
    public Observable<HostStudyBean<StudyIndexKbDataBean>> getKbList(String studentId, String gradeId) {
        return mRepositoryManager
                .obtainRetrofitService(StudyApiService.class)
                .getKbList(studentId, 6,gradeId);
    }
}
