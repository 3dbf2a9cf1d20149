/*
 * An MVP model that sends no request. It keeps the injected Gson and Application only until
 * onDestroy clears them.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnExamInfoForecastContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Model of the score forecast, which sends no request.
 */
@ActivityScope
public class LearnExamInfoForecastModel extends BaseModel implements LearnExamInfoForecastContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnExamInfoForecastModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup. Afterwards neither reference is held.
        this.mGson = null;
        this.mApplication = null;
    }
}
