/*
 * Fetches ad data for a fragment-scoped screen. getAd gets the AppService Retrofit interface from
 * the repository manager and returns the unsubscribed Observable for one request. Gson and
 * Application are injected after construction and cleared by onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.MeContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.AdDataBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MeModel extends BaseModel implements MeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls the base cleanup and then nulls both injected fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Only the classify value comes from the caller. The two leading arguments are fixed as "2"
     * and "android", so every request sends the same platform value.
     */
    @Override
    public Observable<HostBean<AdDataBean>> getAd(String classify) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getAd("2", "android", classify);
    }

}
