/*
 * Implements the details model as four thin calls. Each one obtains the ActiveApi service from the
 * repository manager and returns its Observable unchanged, so subscribing, threading and error
 * handling are left to the caller. Gson and Application arrive by field injection after
 * construction.
 */
package com.ixlavia.active.mvp.model;

import android.app.Application;

import com.ixlavia.active.mvp.contract.ActiveDetailsContract;
import com.ixlavia.active.mvp.model.api.service.ActiveApi;
import com.ixlavia.active.mvp.model.bean.ActiveDetailBean;
import com.ixlavia.active.mvp.model.bean.ActiveDetailBody;
import com.ixlavia.active.mvp.model.bean.ActiveFinishBean;
import com.ixlavia.active.mvp.model.bean.ActiveJoinGroupBean;
import com.ixlavia.active.mvp.model.bean.ActiveJoinGroupBody;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ActiveDetailsModel extends BaseModel implements ActiveDetailsContract.Model {
    /**
     * Package-private so the members injector in this package can assign it directly; it is null
     * inside the constructor because injection runs only after construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    
    @Inject
    public ActiveDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * activitiesId fills the third slot, which ActiveDetailsContract names classId; userId, imid
     * and activitiesId are forwarded in the same order to ActiveApi.activeDetail.
     */
    @Override
    public Observable<ActiveDetailBean> activeDetail(String userId, String imid, int activitiesId) {
        return mRepositoryManager.obtainRetrofitService(ActiveApi.class).activeDetail(userId,imid,activitiesId);
    }

    @Override
    public Observable<ActiveJoinGroupBean> joinGroup(ActiveJoinGroupBody body) {
        return mRepositoryManager.obtainRetrofitService(ActiveApi.class).joinGroup(body);
    }

    @Override
    public Observable<ActiveFinishBean> activeFinish(ActiveDetailBody body) {
        return mRepositoryManager.obtainRetrofitService(ActiveApi.class).activeFinish(body);
    }

    /**
     * Sends the same ActiveDetailBody type as activeFinish but returns ActiveJoinGroupBean, the
     * same result type as joinGroup.
     */
    @Override
    public Observable<ActiveJoinGroupBean> joinLiveGroup(ActiveDetailBody body) {
        return mRepositoryManager.obtainRetrofitService(ActiveApi.class).joinLiveGroup(body);
    }
}
