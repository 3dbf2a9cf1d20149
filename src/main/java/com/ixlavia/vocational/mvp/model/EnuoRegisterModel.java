/*
 * Model for registration: it sends SMS codes and submits new accounts through the AppService
 * Retrofit interface obtained from the repository manager, returning each call as an RxJava
 * Observable for the presenter to subscribe to. onDestroy lets BaseModel clean up first and then
 * drops the injected Gson and Application.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.EnuoRegisterContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class EnuoRegisterModel extends BaseModel implements EnuoRegisterContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EnuoRegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostBean> sendSms(String mobile) {
        // Sends the fixed first argument "1", the mobile number, and null as the third argument.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .sendSms("1",mobile,null);
    }

    @Override
    public Observable<HostBean<UserBean>> registerV3(String account, String pwd, String name, String sex, String role) {
        // Forwards the caller's five values with "1" fixed in the first and fifth positions; for
        // example registerV3(a, p, n, s, r) sends ("1", a, p, n, "1", s, r).
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .registerV3("1",account,pwd,name,"1",sex,role);
    }

}
