/*
 * Serves the textbook order screen. Each contract method gets the LearnService Retrofit interface
 * from the repository manager held by BaseModel and returns that service's Observable unchanged,
 * so subscribing, threading and error handling are left to the caller. Gson and Application arrive
 * by field injection after construction and are cleared in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnTextbookMyOrderContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookMyOrderBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class LearnTextbookMyOrderModel extends BaseModel implements LearnTextbookMyOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnTextbookMyOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the injected fields are set to null. Any read of
        // mGson or mApplication after this point sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LearnHostBaseBean<LearnTextbookMyOrderBean>> queryTextbookOrderList(String openid) {
        // openid is passed on exactly as received; an empty or null value is not checked here.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).queryTextbookOrderList(openid);
    }

    @Override
    public Observable<LearnHostBaseBean<Object>> checkGetBook(String ordid, String cid) {
        // The two ids are passed in the order ordid, then cid, and that order has to match the
        // service method's parameters.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).checkGetBook(ordid, cid);
    }
}
