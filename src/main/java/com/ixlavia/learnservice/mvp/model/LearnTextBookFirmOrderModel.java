/*
 * Supplies the address, postage and order requests used by the textbook order presenter. Each
 * method takes LearnService from the repository manager and returns its Observable, so nothing is
 * sent until someone subscribes. Postage, order creation and confirmation take the textbook code
 * array and hand it to the service as is; this model neither checks nor changes it. Gson and
 * Application come from field injection and are nulled in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnTextBookFirmOrderContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnAddressGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnPostageBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 教材订购
 */
@ActivityScope
public class LearnTextBookFirmOrderModel extends BaseModel implements LearnTextBookFirmOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnTextBookFirmOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class releases its resources first, then the two injected references are
        // cleared.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<LearnHostBaseBean<LearnAddressGsonBean>> loadAddress(String token) {
        // Takes only the token; the wrapped LearnAddressGsonBean is what a presenter would read an
        // address id from for the later calls.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).loadAddress(token);
    }

    @Override
    public Observable<LearnHostBaseBean<LearnPostageBean>> getPostage(String token, String addressID, String[] textBookEncodingCodes) {
        // Arguments reach the service in the order token, addressID, codes; a null or empty array
        // is passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getPostage(token, addressID, textBookEncodingCodes);
    }

    @Override
    public Observable<LearnHostBaseBean<String>> createOrder(String token, String addressID, String remark, String[] textBookEncodingCodes) {
        // The remark is placed between the address id and the codes; the Observable emits a
        // wrapper whose payload is a String.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).createOrder(token, addressID, remark, textBookEncodingCodes);
    }

    @Override
    public Observable<LearnHostBaseBean> confirmOrder(String token, String addressID, String remark, String[] textBookEncodingCodes) {
        // Returns the wrapper without a type argument, so its payload reaches callers only as
        // Object.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).confirmOrder(token, addressID, remark, textBookEncodingCodes);
    }
}
