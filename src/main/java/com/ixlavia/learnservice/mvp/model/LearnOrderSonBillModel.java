/*
 * Backs the sub-order screen with three LearnService calls that each take a request map: loading
 * order detail entries as a list, starting a payment, and cancelling an order bill. Every method
 * obtains the Retrofit service from the repository manager and returns its Observable untouched,
 * so callers subscribe and handle errors themselves. Gson and Application are field-injected and
 * cleared in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnOrderSonBillContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderPaymentDetailBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 我的订单（子单）
 */

@ActivityScope
public class LearnOrderSonBillModel extends BaseModel implements LearnOrderSonBillContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnOrderSonBillModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Yields a list of detail beans wrapped in LearnBaseBean; the map reaches LearnService as
     * given.
     */
    @Override
    public Observable<LearnBaseBean<List<LearnOrderPaymentDetailBean>>> getOrderDetail(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getOrderDetail(map);
    }

    /**
     * The payment response comes back as a raw String rather than a wrapped bean, so any parsing
     * is left to the caller.
     */
    @Override
    public Observable<String> payment(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).payment(map);
    }

    /**
     * Uses the raw LearnBaseBean type, so the response payload carries no declared type.
     */
    @Override
    public Observable<LearnBaseBean> cancelOrderBill(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).cancelOrderBill(map);
    }

    /**
     * After this call mGson and mApplication are null, and a destroyed model should not touch
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
