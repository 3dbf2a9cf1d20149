/*
 * Fetches logistics data for an order through the LearnService Retrofit interface and hands it
 * back as an Observable to callers of LearnOrderLogisticsContract.Model. The repository manager
 * comes in through the constructor, while Gson and Application are field-injected afterwards.
 * onDestroy sets those two fields back to null.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnOrderLogisticsContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderLogisticsDataBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 物流查询
 */

@ActivityScope
public class LearnOrderLogisticsModel extends BaseModel implements LearnOrderLogisticsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnOrderLogisticsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Passes both codes straight through to LearnService in the same order, and the request runs
     * only when the returned Observable is subscribed.
     */
    @Override
    public Observable<LearnHostBaseBean<LearnOrderLogisticsDataBean>> loadLogistics(String sDeliverCode, String classType) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).loadLogistics(sDeliverCode,classType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
