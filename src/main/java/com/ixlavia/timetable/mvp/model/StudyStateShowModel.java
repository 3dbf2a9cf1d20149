/*
 * Sends a confirmation for a study record by passing its id to StudyApiService.confirm, obtained
 * from the repository manager. It hands back the resulting Observable of PerfectConfirmBean
 * unchanged, with no client tag and no wrapper. Gson and Application are injected after
 * construction and cleared in onDestroy.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.StudyStateShowContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.PerfectConfirmBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class StudyStateShowModel extends BaseModel implements StudyStateShowContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyStateShowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mGson != null) mGson = null;
        if(mApplication != null) mApplication = null;
    }

    @Override
    public Observable<PerfectConfirmBean> confirm(String studyId) {
        return mRepositoryManager
                .obtainRetrofitService(StudyApiService.class)
                .confirm(studyId);
    }
}
