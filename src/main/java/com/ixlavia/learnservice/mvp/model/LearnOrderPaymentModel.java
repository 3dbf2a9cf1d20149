/*
 * Loads the order payment list for a fragment-scoped screen by forwarding a request map to
 * LearnService.getOrderList and returning the resulting Observable. The repository manager arrives
 * through the constructor. Gson and Application are field-injected after construction and set to
 * null again in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnOrderPaymentContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderPaymentGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 我的订单支付
 */
@FragmentScope
public class LearnOrderPaymentModel extends BaseModel implements LearnOrderPaymentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnOrderPaymentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The map is passed through unchanged, so its keys and values are exactly what LearnService
     * receives. Nothing is sent until the Observable is subscribed.
     */
    @Override
    public Observable<LearnBaseBean<LearnOrderPaymentGsonBean>> getOrderList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getOrderList(map);
    }

    /**
     * Once this returns, mGson and mApplication are null, so the model must not use them again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
