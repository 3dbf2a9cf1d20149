/*
 * Provides the login screen's network calls. Each method fetches the AppService Retrofit interface
 * from the repository manager, makes one call on it, and returns that Observable unchanged and
 * unsubscribed, so nothing is sent until the caller subscribes. Some methods also pass fixed
 * literal arguments, or values read at call time such as the device's Android ID or a cached
 * token. Gson and Application are injected after construction and set back to null in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.vocational.mvp.contract.LoginContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.CheckUserBean;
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
public class LoginModel extends BaseModel implements LoginContract.Model {
    /**
     * Set by field injection only after the constructor returns, so it is null inside the
     * constructor and null again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, then both injected references are dropped, so after this call the
     * two fields read as null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Forwards the user name and password with two fixed leading literals and a null last
     * argument. The Android ID is read when this method runs, not when the Observable is
     * subscribed.
     */
    @Override
    public Observable<HostBean<UserBean>> login(String userName, String pass) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .login("1", "2", userName, pass, DeviceUtils.getAndroidID(), null);
    }

    /**
     * Uses the same endpoint as sendVoiceSms. The only difference is the final argument, which is
     * null here and "1" there.
     */
    @Override
    public Observable<HostBean> sendSms(String mobile) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .sendSms("1", mobile, null);
    }

    /**
     * Same request as sendSms except that the last argument is the literal "1".
     */
    @Override
    public Observable<HostBean> sendVoiceSms(String mobile) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .sendSms("1", mobile, "1");
    }

    @Override
    public Observable<HostBean<StudentInfoBean>> getStudentInfo(String zkzh, String sfzh) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getStudentInfo(zkzh, sfzh);
    }

    /**
     * Adds a single fixed leading literal in front of the caller's code.
     */
    @Override
    public Observable<HostBean<UserBean>> weChatLogin(String user_code) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .weChatLogin("1", user_code);
    }

    /**
     * Unlike login, every argument comes from the caller, including the device id, and no literals
     * are added.
     */
    @Override
    public Observable<HostBean<LoginTokenBean>> newLogin(String loginUserName, String loginPwd, String validateCode, String loginType, String loginDeviceId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .newLogin(loginUserName, loginPwd, validateCode, loginType, loginDeviceId);
    }

    @Override
    public Observable<HostBean<UserBean>> newUserInfo(String loginUserId) {
        // Read from the disk cache under the "ApiToken" key at call time, so a token cached after
        // this call is not seen by the returned Observable.
        String token = CacheDiskUtils.getInstance().getString("ApiToken");
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .newUserInfo(loginUserId, token);
    }

    /**
     * The body is passed through as given, and the response is exposed as a raw String rather than
     * a HostBean.
     */
    @Override
    public Observable<String> reportDuration(ReportDurationBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .reportDuration(body);
    }

    /**
     * Takes the same two arguments as getStudentInfo but calls a different endpoint with a
     * different result type.
     */
    @Override
    public Observable<HostBean<CheckUserBean>> checkUser(String zkzh, String sfzh) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .checkUser(zkzh, sfzh);
    }


}
