/*
 * Implements LearnTextbookContract.Model without adding any requests. It is fragment-scoped,
 * receives Gson and Application by field injection after construction, and nulls both in onDestroy
 * after the base class has run its own cleanup.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnTextbookContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 教材
 */
@FragmentScope
public class LearnTextbookModel extends BaseModel implements LearnTextbookContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnTextbookModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
