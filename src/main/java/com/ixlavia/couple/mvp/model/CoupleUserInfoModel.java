/*
 * Fetches one user's member details over the network for the user-info screen. getUserMemberInfo
 * asks the repository manager for the CoupleService implementation and returns that call's
 * Observable unchanged, so the subscriber handles threading and errors. Gson and Application are
 * set by field injection after construction and are set to null again in onDestroy.
 */
package com.ixlavia.couple.mvp.model;

import android.app.Application;

import com.ixlavia.couple.mvp.contract.CoupleUserInfoContract;
import com.ixlavia.couple.mvp.model.api.service.CoupleService;
import com.ixlavia.couple.mvp.model.bean.CoupleHostBean;
import com.ixlavia.couple.mvp.model.bean.CoupleUserMemberInfoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CoupleUserInfoModel extends BaseModel implements CoupleUserInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CoupleUserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once onDestroy has run, both injected fields are null, so nothing may read them after
        // the model is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CoupleHostBean<CoupleUserMemberInfoBean>> getUserMemberInfo(String token, String appId, String timestamp, String account) {
        // The four arguments go in the same order to the service method. The HTTP request runs
        // only when the returned Observable is subscribed, not when this method is called.
        return mRepositoryManager.obtainRetrofitService(CoupleService.class).getUserMemberInfo(token, appId, timestamp, account);
    }
}
