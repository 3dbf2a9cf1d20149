/*
 * Fetches ad data for a fragment-scoped screen through the AppService Retrofit interface, which it
 * gets from the repository manager. Gson and Application are set by field injection after
 * construction and are released in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.FindContract;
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
public class FindModel extends BaseModel implements FindContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FindModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references once the model is torn down. getAd never reads them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostBean<AdDataBean>> getAd(String app_name) {
        // Sends the fixed values "2" and "android" before the caller's app name, and returns the
        // service Observable unchanged.
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getAd("2", "android", app_name);
    }
}
