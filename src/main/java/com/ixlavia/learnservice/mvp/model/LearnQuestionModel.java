/*
 * Submits question feedback through LearnService.loadFeedBack and returns an Observable of the
 * typed question result. The request carries the question id, class type, content, phone, name and
 * sImgUrl. Construction takes the repository manager, while Gson and Application are
 * field-injected afterwards and cleared in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnQuestionContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnQuestionDataBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 提交问题
 */
@ActivityScope
public class LearnQuestionModel extends BaseModel implements LearnQuestionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnQuestionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * All six Strings reach LearnService in this exact order. Swapping two of them here would send
     * them in the wrong slots without a compile error. Nothing is sent until the Observable is
     * subscribed.
     */
    @Override
    public Observable<LearnHostBaseBean<LearnQuestionDataBean>> loadFeedBack(String questionInfoId, String classType, String questionContent, String phone, String name, String sImgUrl) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).loadFeedBack(questionInfoId,classType,questionContent,phone,name,sImgUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
