/*
 * Model for account cancellation. cancelAccount turns the request into one call on the AppService
 * Retrofit service obtained from the repository manager and returns the resulting Observable. The
 * injected Gson and Application are only held, and are cleared in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.CancelAccountContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 注销账号
 */
@ActivityScope
public class CancelAccountModel extends BaseModel implements CancelAccountContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CancelAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<HostBean> cancelAccount() {
        // The auth code is read from the User singleton when this method runs, and a fixed "1" is
        // sent as the first argument. The returned Observable sends nothing until it is subscribed
        // to.
        return mRepositoryManager.obtainRetrofitService(AppService.class).cancelAccount("1",
                User.getInstance().getAuthCode());

    }
}
