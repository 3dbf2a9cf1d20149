/*
 * Model for changing a password, offering two requests through the AppService Retrofit service
 * from the repository manager. changePassWord sends the old and new password together with the
 * auth code held by the User singleton. newChangePwd sends the old, new and confirmation passwords
 * with an API token read from the disk cache. Both return an Observable of HostBean and read their
 * credential only when called.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.ChangePassWordContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangePassWordModel extends BaseModel implements ChangePassWordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChangePassWordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<HostBean> changePassWord(String oldPassword, String newPassword) {
        // The auth code is passed first, ahead of the two passwords, following the parameter order
        // of AppService.changePassWord.
        return mRepositoryManager.obtainRetrofitService(AppService.class).changePassWord(User.getInstance().getAuthCode(),
                oldPassword,newPassword);
    }

    @Override
    public Observable<HostBean> newChangePwd(String oldPwd, String newPwd, String confirmPwd) {
        // The token is read on every call, so one cached after this model was built is still used;
        // if nothing is cached under "ApiToken", the request carries whatever getString returns
        // for a missing key.
        String apiToken = CacheDiskUtils.getInstance().getString("ApiToken");
        return mRepositoryManager.obtainRetrofitService(AppService.class).newChangePwd(oldPwd,newPwd,confirmPwd,apiToken);
    }
}
