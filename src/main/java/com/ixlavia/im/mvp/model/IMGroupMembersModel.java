/*
 * Fetches a page of group members from the server through the IMService Retrofit interface, which
 * it gets from the repository manager. The call comes back as an Observable for a caller to
 * subscribe to. Gson and Application are set by field injection after construction and cleared in
 * onDestroy.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.IMGroupMembersContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.ImGroupMembersBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class IMGroupMembersModel extends BaseModel implements IMGroupMembersContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IMGroupMembersModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Neither field is read by getGroupMembers, so clearing them on teardown does not change
        // what that call sends.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<IMHostBaseBean<ImGroupMembersBean>> getGroupMembers(String id, int page, int size, String key) {
        // All four arguments are forwarded unchanged; no check is made here on page, size or key.
        return mRepositoryManager.obtainRetrofitService(IMService.class)
                .getGroupMembers(id, page, size, key);
    }
}
