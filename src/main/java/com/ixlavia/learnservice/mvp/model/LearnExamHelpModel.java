/*
 * An MVP model with no request methods. It only holds the injected Gson and Application for its
 * presenter and releases them in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnExamHelpContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Model of the help screen, which sends no request.
 */
@ActivityScope
public class LearnExamHelpModel extends BaseModel implements LearnExamHelpContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnExamHelpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Follows super.onDestroy so the base class cleans up first. After this neither reference
        // is held.
        this.mGson = null;
        this.mApplication = null;
    }
}
