/*
 * Backs an activity-scoped group-details screen with four IMService calls: a paged avatar list,
 * adding a mute for one user, removing it, and a mute query. Each call returns the Retrofit
 * Observable as is. The two mute writes first wrap the user id in a MuteBody request body. Gson
 * and Application are injected fields cleared in onDestroy.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.IMGroupDataContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMGroupMembeAllBean;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.MuteBean;
import com.ixlavia.im.mvp.model.body.MuteBody;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class IMGroupDataModel extends BaseModel implements IMGroupDataContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IMGroupDataModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Parent cleanup comes first, then the injected references are dropped. None of the four calls
     * read them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * groupId, pageNum and pageSize reach the service unchanged.
     */
    @Override
    public Observable<IMHostBaseBean<IMGroupMembeAllBean>> getHeadPortraitList(String groupId, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(IMService.class).getHeadPortraitList(groupId, pageNum, pageSize);
    }

    /**
     * The user id travels inside a MuteBody rather than as a plain parameter. delMute builds the
     * same body for the removal call.
     */
    @Override
    public Observable<IMHostBaseBean> addMute(String userId) {
        MuteBody muteBody=new MuteBody(userId);
        return mRepositoryManager.obtainRetrofitService(IMService.class).addMute(muteBody);
    }

    @Override
    public Observable<IMHostBaseBean> delMute(String userId) {
        MuteBody muteBody=new MuteBody(userId);
        return mRepositoryManager.obtainRetrofitService(IMService.class).delMute(muteBody);
    }

    /**
     * The three strings pass to the service in the order received, without checks.
     */
    @Override
    public Observable<IMHostBaseBean<MuteBean>> selMute(String partition, String name, String display_layout) {
        return mRepositoryManager.obtainRetrofitService(IMService.class).selMute(partition, name, display_layout);
    }
}
