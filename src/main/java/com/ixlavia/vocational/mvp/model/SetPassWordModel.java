/*
 * Model for two password requests, both sent through an AppService Retrofit proxy from the
 * repository manager and returned as Observable<HostBean> with no further handling. The two
 * requests authenticate from different stored state: setPassWord uses the auth code on the User
 * singleton, and newChangePwd uses a token from the disk cache. Gson and Application arrive by
 * field injection and are cleared in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.SetPassWordContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SetPassWordModel extends BaseModel implements SetPassWordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SetPassWordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostBean> setPassWord(String password, String password_confirmation) {
        // The auth code is read from User when this method is called, so it must already be set.
        // The two password strings are forwarded without being compared here.
        return mRepositoryManager.obtainRetrofitService(AppService.class).setPassWord(User.getInstance().getAuthCode(), password, password_confirmation);
    }

    @Override
    public Observable<HostBean> newChangePwd(String oldPwd, String newPwd, String confirmPwd) {
        // The token is looked up under the "ApiToken" key on every call and sent as the last
        // argument, after the three password strings.
        String apiToken = CacheDiskUtils.getInstance().getString("ApiToken");
        return mRepositoryManager.obtainRetrofitService(AppService.class).newChangePwd(oldPwd, newPwd, confirmPwd, apiToken);
    }
}
