/*
 * Activity-scoped model with no request methods. It holds an injected Gson and Application and
 * releases both after the base onDestroy.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.ixlavia.live.mvp.contract.LiveVodContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class LiveVodModel extends BaseModel implements LiveVodContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LiveVodModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulling after super.onDestroy() lets the base teardown still see both references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


}
