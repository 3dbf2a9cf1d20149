/*
 * Sends the paged action-list call through the LiveService from the repository manager, and
 * supplies LiveConstants.DEFAULT_PAGE_SIZE itself, so callers pass only liveId, type and page
 * number. Its injected Gson and Application are set after construction, are unused by the request
 * and are cleared in onDestroy.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.ixlavia.live.app.LiveConstants;
import com.ixlavia.live.mvp.contract.LiveAllActionContract;
import com.ixlavia.live.mvp.model.api.service.LiveService;
import com.ixlavia.live.mvp.model.bean.LiveActionDataBean;
import com.ixlavia.live.mvp.model.bean.LiveHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LiveAllActionModel extends BaseModel implements LiveAllActionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LiveAllActionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class's own destroy work and drops the field references.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LiveHostBaseBean<LiveActionDataBean>> getLiveList(String liveId, String type, int pageNum) {
        // Returns a new request Observable on every call, since the model caches nothing.
        return mRepositoryManager.obtainRetrofitService(LiveService.class).getLiveList(liveId, type, pageNum,LiveConstants.DEFAULT_PAGE_SIZE);
    }

}
