/*
 * Model for setting up face authentication, with three init requests to AppService: one keyed by
 * the current user's ucid, one by an explicit user id plus an API token read from the disk cache,
 * and one that also sends the user's auth code. Each method reads the User singleton or the cache
 * as soon as it is called, while building its Observable, not when the Observable is later
 * subscribed. onDestroy clears the injected Gson and Application after BaseModel's cleanup.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.FaceAuthContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.FaceAuthBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyFacePunchBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FaceAuthModel extends BaseModel implements FaceAuthContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FaceAuthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FaceHostBean<FaceAuthBean>> faceInit(String deviceNo) {
        // The ucid is read from the User singleton when this method runs and is sent before the
        // device number.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .faceInit(User.getInstance().getUcid(),deviceNo);
    }

    @Override
    public Observable<HostBean> newFaceInit(String userId, String deviceNo) {
        // Reads the token stored under "ApiToken" in the disk cache on every call; a missing entry
        // is not checked here and is passed on as is.
        String apiToken = CacheDiskUtils.getInstance().getString("ApiToken");
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .newFaceInit(userId,deviceNo,apiToken);
    }

    @Override
    public Observable<SocietyHostBean<SocietyFacePunchBean>> societyFaceInit(String deviceNo) {
        // Arguments go in the order auth code, ucid, device number, with the first two taken from
        // the User singleton.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .societyFaceInit(User.getInstance().getAuthCode(),User.getInstance().getUcid(),deviceNo);
    }

}
