/*
 * Activity-scoped model exposing no data methods. It receives a Gson and an Application by
 * injection and drops both after the base onDestroy.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.ixlavia.live.mvp.contract.LiveTutoringContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class LiveTutoringModel extends BaseModel implements LiveTutoringContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LiveTutoringModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The fields are nulled after the base teardown, so it still sees them set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
