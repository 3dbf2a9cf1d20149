/*
 * Sends a login request. login() passes the fixed strings "Oauth" and "authorize", then the
 * username and password, to SnsTestMainService and returns the resulting Observable unchanged. The
 * model is activity-scoped. It receives its repository manager through the constructor and its
 * Gson and Application through field injection, and it clears those two fields in onDestroy.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsTestMainContract;
import com.ixlavia.community.mvp.model.api.service.SnsTestMainService;
import com.ixlavia.community.mvp.model.bean.SnsHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsUserBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SnsTestMainModel extends BaseModel implements SnsTestMainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsTestMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are nulled after the base class has finished its own teardown.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SnsHostBaseBean<SnsUserBean>> login(String username, String password) {
        // The credentials are forwarded as given; this method does no null or empty check.
        return mRepositoryManager.obtainRetrofitService(SnsTestMainService.class).login("Oauth", "authorize", username, password);
    }
}
