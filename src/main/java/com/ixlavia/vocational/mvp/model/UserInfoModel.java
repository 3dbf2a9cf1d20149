/*
 * An ActivityScope model for the user info screen whose only request uploads a file through
 * AppService and returns the unsubscribed Observable. Its Gson and Application are injected and
 * released in onDestroy but not used by the upload.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.UserInfoContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.UpLoadFileBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class UserInfoModel extends BaseModel implements UserInfoContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<UpLoadFileBean> uploadFile(String path) {
        // The user's ucid is read at call time from the User singleton. The leading "1" is a fixed
        // literal, and path is passed through as a plain string.
        return mRepositoryManager.obtainRetrofitService(AppService.class).uploadFile("1", User.getInstance().getUcid(), path);
    }
}
