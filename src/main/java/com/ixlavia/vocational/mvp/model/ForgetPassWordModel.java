/*
 * Wraps the password-reset network calls of an activity-scoped screen. Each method gets the
 * AppService Retrofit interface from the repository manager and returns its Observable unchanged,
 * leaving threading and error handling to the subscriber. Gson and Application are set by field
 * injection and released in onDestroy, and none of the request methods read them.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.ixlavia.vocational.mvp.contract.ForgetPassWordContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ForgetPassWordModel extends BaseModel implements ForgetPassWordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ForgetPassWordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<HostBean> forgetPassWord(String phone, String newPwd, String confirmPwd,String code) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .forgetPassWord(phone,newPwd,confirmPwd,code);
    }

    @Override
    public Observable<HostBean> sendSms(String phone) {
        // Passes the fixed value "1" ahead of the phone number and null as the third argument.
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .sendSms("1",phone,null);
    }

    @Override
    public Observable<HostBean> newForgetPwd(String new_password, String confirm_password, String sms_code, String loginName) {
        // The token is read from the disk cache on every call, so a token stored after this model
        // was built is still picked up. It is sent last, after the login name.
        String apiToken = CacheDiskUtils.getInstance().getString("ApiToken"); // 需要缓存token
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .newForgetPwd(new_password,confirm_password,sms_code,loginName,apiToken);
    }
}
