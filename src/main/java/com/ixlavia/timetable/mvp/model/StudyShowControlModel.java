/*
 * Looks up the perfect state of a study record by forwarding the study id to
 * StudyApiService.getPerfectState through the repository manager. Unlike the models here that
 * return HostStudyBean wrappers, it returns the service's PerfectStateGsonBean Observable directly
 * and adds no client tag. Gson and Application are injected after construction and released in
 * onDestroy.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.StudyShowControlContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.PerfectStateGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class StudyShowControlModel extends BaseModel implements StudyShowControlContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyShowControlModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mGson != null) mGson = null;
        if(mApplication != null) mApplication = null;
    }

    /**
     * The id is passed unchecked, so a null or empty value reaches the service as given.
     */
    @Override
    public Observable<PerfectStateGsonBean> getPerfectState(String studyId) {
        return mRepositoryManager
                .obtainRetrofitService(StudyApiService.class)
                .getPerfectState(studyId);
    }
}
