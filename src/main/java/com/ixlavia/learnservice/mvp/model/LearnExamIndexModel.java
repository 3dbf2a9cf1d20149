/*
 * Loads the current student's exam batches from the course host as an Observable. The student id
 * comes from LearnServiceConstants, so the caller passes nothing.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.mvp.contract.LearnExamIndexContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model of the exam home: the current student's exam batches.
 */
@ActivityScope
public class LearnExamIndexModel extends BaseModel implements LearnExamIndexContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnExamIndexModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared once the base cleanup has run, leaving both fields null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LearnHostBaseBean<LearnExamGsonBean>> getExamBatch() {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getExamBatch(LearnServiceConstants.LEARN_STUDENT_ID);
    }
}
