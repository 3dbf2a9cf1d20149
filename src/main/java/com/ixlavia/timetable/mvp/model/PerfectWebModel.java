/*
 * Data layer for the PerfectWeb contract. getPerfectState sends a tx_code string to
 * StudyApiService through the repository manager and returns the PerfectStateGsonBean Observable
 * as is. The model is activity-scoped, and onDestroy clears its injected Gson and Application.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.PerfectWebContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.PerfectStateGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PerfectWebModel extends BaseModel implements PerfectWebContract.Model {
    /**
     * Set after the constructor returns, so it is still null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PerfectWebModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, then both fields become null for any later use of this model.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Nothing is added to the service Observable; subscribers choose threads and handle errors.
     */
    @Override
    public Observable<PerfectStateGsonBean> getPerfectState(String tx_code) {
        return mRepositoryManager.obtainRetrofitService(StudyApiService.class).getPerfectState(tx_code);
    }
}
