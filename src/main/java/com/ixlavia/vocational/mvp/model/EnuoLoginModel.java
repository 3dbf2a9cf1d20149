/*
 * Sends the login and SMS-code requests for the login screen through the Retrofit AppService and
 * returns each Observable unchanged. login reads the device's Android ID when called and sends
 * "college" as its last argument, where CustomWebModel.login sends null. Injected Gson and
 * Application references are released in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.vocational.mvp.contract.EnuoLoginContract;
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
public class EnuoLoginModel extends BaseModel implements EnuoLoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EnuoLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostBean<UserBean>> login(String username, String password) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .login("1", "2", username, password, DeviceUtils.getAndroidID(), "college");
    }

    /**
     * The leading "1" and trailing null are fixed. Only the mobile number varies, and it is
     * forwarded without any format or empty check.
     */
    @Override
    public Observable<HostBean> sendSms(String mobile) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .sendSms("1",mobile,null);
    }
}
