/*
 * Model for the splash screen: it fetches company info for a company code through AppService and
 * returns it as an RxJava Observable of HostBean wrapping CompanyInfoBean. onDestroy lets
 * BaseModel clean up first and then clears the injected Gson and Application.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.EnuoSplashContract;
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
public class EnuoSplashModel extends BaseModel implements EnuoSplashContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EnuoSplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostBean<CompanyInfoBean>> getCompanyInfo(String companyCode) {
        // The company code is passed through unchanged, followed by the fixed value "1"; the
        // service is requested from the repository manager on each call.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .getCompanyInfo(companyCode,"1");
    }
}
