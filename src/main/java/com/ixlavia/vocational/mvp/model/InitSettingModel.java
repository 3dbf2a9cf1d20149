/*
 * Builds three requests at app start-up: sending device and channel information, converting a city
 * code through a region lookup, and reporting a duration. Each comes from the AppService Retrofit
 * interface via the base class's repository manager. Only appInfoInit attaches the user's auth
 * code. The injected fields are set after construction and cleared in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.InitSettingContract;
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
public class InitSettingModel extends BaseModel implements InitSettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InitSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostBean> appInfoInit(String regionCode, String organCode, String channelCode, String phoneBrand, String phoneModel) {
        // All five strings are forwarded unchanged after the auth code, in the order the
        // AppService method expects.
        return mRepositoryManager.obtainRetrofitService(AppService.class).appInfoInit(User.getInstance().getAuthCode(), regionCode, organCode, channelCode, phoneBrand, phoneModel);
    }

    @Override
    public Observable<HostBean<CityCodeBean>> regionTransformation(String cityCode) {
        // No auth code is sent; the first argument is always the fixed string "1", followed by the
        // caller's city code.
        return mRepositoryManager.obtainRetrofitService(AppService.class).regionTranslate("1",cityCode);
    }

    @Override
    public Observable<String> reportDuration(ReportDurationBody body) {
        // Sends only the body, with no auth code, and the response is exposed as a plain String
        // rather than a wrapped bean.
        return mRepositoryManager.obtainRetrofitService(AppService.class).reportDuration(body);
    }

}
