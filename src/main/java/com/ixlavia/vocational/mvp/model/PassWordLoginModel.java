/*
 * Model behind the login screens. Each method obtains AppService from the repository manager and
 * returns that call's Observable without changing it, covering password, third-type and
 * token-based login, user and student lookups, duration reporting and a user check. Some calls add
 * values the caller does not pass: fixed string literals, the device's Android ID, or an API token
 * read from the disk cache. Gson and the Application are field-injected and cleared in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.vocational.mvp.contract.PassWordLoginContract;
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
public class PassWordLoginModel extends BaseModel implements PassWordLoginContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public PassWordLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Once the parent teardown has run, both injected fields are null, so they must not be used
     * after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<HostBean<UserBean>> pwLogin(String iphoneNum, String passWord) {
        // Only the phone number and password come from the caller. The three leading literals and
        // the trailing null are the same on every call, and the Android ID is read from
        // DeviceUtils each time the request is built.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .pwLogin(
                        "1",
                        "2",
                        "1",
                        iphoneNum,
                        passWord,
                        DeviceUtils.getAndroidID(),
                        null);
    }

    @Override
    public Observable<HostBean<StudentInfoBean>> getStudentInfo(String studentNo, String orgCode) {
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .getStudentInfo(studentNo, orgCode);
    }


    @Override
    public Observable<HostBean<UserBean>> weChatLogin(String third_type) {
        // A fixed "1" is placed before the caller's third_type, and these are the only two values
        // sent.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .weChatLogin(
                        "1",
                        third_type);
    }

    @Override
    public Observable<HostBean<LoginTokenBean>> newLogin(String username, String password, String type, String deviceId, String clientId) {
        // Unlike pwLogin, the device ID and client ID come from the caller and no fixed values are
        // added, so all five arguments go through in the order they are declared.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .newLogin(username, password, type, deviceId, clientId);
    }

    @Override
    public Observable<HostBean<UserBean>> newUserInfo(String userId) {
        // The token is read from the default disk cache under the key "ApiToken" on each call, so
        // it reflects the last value stored there. A token saved after this call is only seen by
        // later calls.
        String apiToken = CacheDiskUtils.getInstance().getString("ApiToken");
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .newUserInfo(userId, apiToken);
    }

    @Override
    public Observable<String> reportDuration(ReportDurationBody durationBody) {
        // The report body and the plain String result pass straight through, and the injected Gson
        // takes no part in this call.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .reportDuration(durationBody);
    }


    @Override
    public Observable<HostBean<CheckUserBean>> checkUser(String mobile, String idNumber) {
        // The mobile number and ID number are forwarded in that order with no validation here.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .checkUser(
                        mobile,
                        idNumber);
    }
}
