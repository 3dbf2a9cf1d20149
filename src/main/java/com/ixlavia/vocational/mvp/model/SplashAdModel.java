/*
 * Activity-scoped model that loads company information: getCompanyInfo gets an AppService proxy
 * from the repository manager and returns its Observable<HostBean<CompanyInfoBean>> unchanged.
 * Gson and Application are set by field injection after construction and released in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.SplashAdContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.CompanyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SplashAdModel extends BaseModel implements SplashAdContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SplashAdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<HostBean<CompanyInfoBean>> getCompanyInfo(String companyId) {
        // Here the fixed "1" is the second argument, after companyId. In the company list call of
        // SelectCompanyModel it is the first.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getCompanyInfo(companyId, "1");
    }
}
