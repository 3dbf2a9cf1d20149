/*
 * Activity-scoped model that only holds injected Gson and Application references and releases them
 * in onDestroy. It declares no data-fetching methods of its own.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.ixlavia.live.mvp.contract.LiveStudyDetailContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * @Description: 详情页
 */
@ActivityScope
public class LiveStudyDetailModel extends BaseModel implements LiveStudyDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LiveStudyDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base teardown runs before the two fields are nulled, so it can still use them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


}
