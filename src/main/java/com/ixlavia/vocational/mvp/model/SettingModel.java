/*
 * Activity-scoped model whose only request is the update check. checkUpdate forwards the phone and
 * version code to AppService from the repository manager and returns the resulting
 * Observable<VersionBean> directly. Gson and Application come from field injection and are set to
 * null in onDestroy after the base onDestroy runs.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.SettingContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.VersionBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<VersionBean> checkUpdate(String phone, String versionCode) {
        // Both strings are passed through in the same order they arrive, with no check for null or
        // empty.
        return mRepositoryManager.obtainRetrofitService(AppService.class).checkUpdate(phone, versionCode);
    }

}
