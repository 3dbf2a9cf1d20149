/*
 * Model for registration. It covers register and newRegister, SMS sending, student and user info
 * lookups and duration reporting, and each method obtains AppService from the repository manager
 * and returns its Observable unchanged. register adds fixed literals and the device's Android ID,
 * and newUserInfo adds a token read from the disk cache. Gson and the Application are
 * field-injected and cleared in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.vocational.mvp.contract.RegisterContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.LoginTokenBean;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.StudentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * After the parent teardown, both injected fields are set to null, so nothing may use them
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<HostBean<UserBean>> register(String phone, String password, String code, String realName) {
        // The caller supplies only phone, password, code and real name. A fixed "1" is placed
        // first and again sixth, and the Android ID from DeviceUtils goes last.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .register(
                        "1",
                        phone,
                        password,
                        code,
                        realName,
                        "1",
                        DeviceUtils.getAndroidID());

    }

    @Override
    public Observable<HostBean> sendSms(String iphoneNum) {
        // The caller's number sits between a fixed leading "1" and a fixed trailing null.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .sendSms(
                        "1",
                        iphoneNum,
                        null);
    }


    @Override
    public Observable<HostBean<StudentInfoBean>> getStudentInfo(String studentNo, String orgCode) {
        // The student number and org code are forwarded in order, exactly as in the login model's
        // lookup.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .getStudentInfo(studentNo, orgCode);
    }

    @Override
    public Observable<HostBean<LoginTokenBean>> newRegister(String mobile, String pwd, String code, String name, String idNum, String orgCode, String majorCode, String clientId) {
        // All eight values come from the caller and are forwarded in order. Unlike register, no
        // device ID is added here, so the client ID must be supplied by the caller.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .newRegister(mobile, pwd, code, name, idNum, orgCode, majorCode, clientId );

    }

    @Override
    public Observable<HostBean<UserBean>> newUserInfo(String userId) {
        // The token is read at call time from the default disk cache under "ApiToken". The login
        // model reads the same key, so a token stored by either flow is seen by the other.
        String apiToken = CacheDiskUtils.getInstance().getString("ApiToken");
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .newUserInfo(userId, apiToken);
    }

    @Override
    public Observable<String> reportDuration(ReportDurationBody durationBody) {
        // The body and the String result pass straight through without any Gson parsing here.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .reportDuration(durationBody);
    }


}
