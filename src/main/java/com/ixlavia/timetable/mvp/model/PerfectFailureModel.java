/*
 * Data layer for the PerfectFailure contract. submitInfoAgain passes a JSON string to
 * StudyApiService, which it obtains from the repository manager, and returns the response
 * Observable unchanged. One instance lives per activity scope, and onDestroy drops its injected
 * references.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.PerfectFailureContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.PerfectSubmitAgainBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PerfectFailureModel extends BaseModel implements PerfectFailureContract.Model {
    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PerfectFailureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, then both fields are cleared, so any later use of them on this
     * model sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * No threading, retry or error handling is added here; whoever subscribes decides these.
     */
    @Override
    public Observable<PerfectSubmitAgainBean> submitInfoAgain(String jsonData) {
        return mRepositoryManager.obtainRetrofitService(StudyApiService.class).submitInfoAgain(jsonData);
    }
}
