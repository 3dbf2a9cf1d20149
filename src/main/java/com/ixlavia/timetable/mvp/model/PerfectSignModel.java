/*
 * Data layer for the PerfectSign contract. getSignPhoto forwards a txCode string to
 * StudyApiService, obtained from the repository manager, and returns the SignPhotoBean Observable
 * unchanged. The model is fragment-scoped, and onDestroy clears its two injected fields.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.PerfectSignContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.SignPhotoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class PerfectSignModel extends BaseModel implements PerfectSignContract.Model {
    /**
     * Set after the constructor returns, so it cannot be used inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public PerfectSignModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base cleanup runs before the fields are cleared; both are null afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * No scheduling or error handling is added; callers apply these to the returned Observable.
     */
    @Override
    public Observable<SignPhotoBean> getSignPhoto(String txCode) {
        return mRepositoryManager.obtainRetrofitService(StudyApiService.class).getSignPhoto(txCode);
    }
}
