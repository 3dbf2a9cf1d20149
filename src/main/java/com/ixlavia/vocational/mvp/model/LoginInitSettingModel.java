/*
 * Makes the network calls for the login and initial settings screen: translating a region,
 * initialising app info, and reporting a duration. Each method returns the AppService Retrofit
 * Observable as it is. Only appInfoInit2 adds the auth code, which it reads from the User
 * singleton when called. Gson and Application are injected into the fields after construction and
 * set to null in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.LoginInitSettingContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.CityCodeBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginInitSettingModel extends BaseModel implements LoginInitSettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public LoginInitSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostBean<CityCodeBean>> regionTransformation(String regionName) {
        // This method's name differs from the regionTranslate call it wraps. The first argument is
        // always "1", and only the region name comes from the caller.
        return mRepositoryManager.obtainRetrofitService(AppService.class).regionTranslate("1",regionName);
    }

    @Override
    public Observable<HostBean> appInfoInit2(String guid, String build, String appChannel) {
        // The auth code from the User singleton is sent in front of the caller's guid, build and
        // channel.
        return mRepositoryManager.obtainRetrofitService(AppService.class).appInfoInit2(User.getInstance().getAuthCode(), guid, build,appChannel);
    }

    @Override
    public Observable<String> reportDuration(ReportDurationBody body) {
        // The response is typed as a plain String, so no wrapper bean is parsed, and no auth code
        // is sent.
        return mRepositoryManager.obtainRetrofitService(AppService.class).reportDuration(body);
    }
}
