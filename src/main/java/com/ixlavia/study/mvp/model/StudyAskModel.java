/*
 * Fragment-scoped model for the ask screen that only holds an injected Gson and Application. It
 * adds no data calls of its own, and onDestroy drops both references, leaving them null afterward.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.mvp.contract.StudyAskContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class StudyAskModel extends BaseModel implements StudyAskContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyAskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
