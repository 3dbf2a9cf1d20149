/*
 * Marks a question as resolved by forwarding its id and class type to LearnService.resolved and
 * returning the resulting Observable. The repository manager is supplied through the constructor.
 * Gson and Application are field-injected after construction and set back to null by onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnQuestionDetailContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 问题详情
 */
@ActivityScope
public class LearnQuestionDetailModel extends BaseModel implements LearnQuestionDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnQuestionDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Returns the raw LearnHostBaseBean type, so no typed payload is declared. The call runs only
     * on subscription.
     */
    @Override
    public Observable<LearnHostBaseBean> resolved(String questionInfoId, String classType) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).resolved(questionInfoId,classType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
