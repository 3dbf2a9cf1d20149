/*
 * Provides the two network requests used by the notice-detail presenter, both returned as
 * unsubscribed Observables. The first fetches a notice's content for a token and message id. The
 * second sends a record request with two message ids. Each call gets LearnService from the
 * repository manager and forwards its arguments unchanged. Gson and Application are field-injected
 * and released in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnStudyNoticeDetailContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyNoticeContentBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 学习通知详情
 */
@ActivityScope
public class LearnStudyNoticeDetailModel extends BaseModel implements LearnStudyNoticeDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnStudyNoticeDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The superclass cleanup runs before the injected references are dropped.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<LearnHostBaseBean<LearnStudyNoticeContentBean>> getStudyNoticeDetail(String token, String msgID) {
        // msgID is forwarded as given; this model does not check whether it is null or empty.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getStudyNoticeDetail(token, msgID);
    }

    @Override
    public Observable<LearnHostBean> recordMessage(String token, String sysMsgId, String LastMsgId) {
        // All three strings are passed positionally, so swapping sysMsgId and LastMsgId at a call
        // site would still compile.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).recordMessage(token, sysMsgId, LastMsgId);
    }
}
