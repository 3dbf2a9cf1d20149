/*
 * Data layer for the PerfectSuccess contract. confirm passes a tx_code string to StudyApiService,
 * obtained through the repository manager, and returns the PerfectConfirmBean Observable
 * unchanged. One instance lives per activity scope, and onDestroy drops the injected Gson and
 * Application.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.PerfectSuccessContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.PerfectConfirmBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PerfectSuccessModel extends BaseModel implements PerfectSuccessContract.Model {
    /**
     * Filled in by field injection after the constructor returns, so it is null during
     * construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PerfectSuccessModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the fields after the base cleanup; any later access on this model sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The Observable is handed back untouched, so threading and errors are the subscriber's
     * concern.
     */
    @Override
    public Observable<PerfectConfirmBean> confirm(String tx_code) {
        return mRepositoryManager.obtainRetrofitService(StudyApiService.class).confirm(tx_code);
    }
}
