/*
 * Serves a user's address list by forwarding load, delete and set-default requests to the
 * LearnService Retrofit interface, which it gets from the repository manager. Each method returns
 * the service's Observable untouched, leaving threading, error handling and unwrapping of the host
 * base bean to the subscriber. Gson and Application are injected into fields after construction
 * and cleared in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnAddressContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnAddressGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LearnAddressModel extends BaseModel implements LearnAddressContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected references so the destroyed model no longer holds the Application; both
     * fields are null afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LearnHostBaseBean<LearnAddressGsonBean>> loadAddress(String userId) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).loadAddress(userId);

    }

    @Override
    public Observable<LearnHostBaseBean> deleteAddress(String userId, String addressId) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).deleteAddress(userId, addressId);
    }

    @Override
    public Observable<LearnHostBaseBean> setDefualAddress(String userId, String addressId) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).setDefualAddress(userId, addressId);
    }
}
