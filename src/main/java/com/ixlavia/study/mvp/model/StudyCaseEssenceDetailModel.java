/*
 * Activity-scoped model for the case essence detail screen that holds an injected Gson and
 * Application and defines no data calls. onDestroy runs the base cleanup and then nulls both
 * fields, so they must not be used after it.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.mvp.contract.StudyCaseEssenceDetailContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class StudyCaseEssenceDetailModel extends BaseModel implements StudyCaseEssenceDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyCaseEssenceDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
