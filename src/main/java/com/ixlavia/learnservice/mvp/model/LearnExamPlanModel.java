/*
 * An MVP model with no service calls. It only carries the injected Gson and Application for its
 * presenter and releases them on destroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnExamPlanContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Model of the exam plan, which is built on the device and sends no request.
 */
@ActivityScope
public class LearnExamPlanModel extends BaseModel implements LearnExamPlanContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnExamPlanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first, then both fields are set to null.
        this.mGson = null;
        this.mApplication = null;
    }
}
