/*
 * Forwards three requests (live detail, teacher info and saving a video record) straight to the
 * LiveService from the repository manager, returning each call's Observable unchanged. Gson and
 * Application are injected after construction, are unused by these methods and are released in
 * onDestroy.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.ixlavia.live.mvp.contract.LiveDetailContract;
import com.ixlavia.live.mvp.model.api.service.LiveService;
import com.ixlavia.live.mvp.model.bean.LiveDetailBean;
import com.ixlavia.live.mvp.model.bean.LiveHostBaseBean;
import com.ixlavia.live.mvp.model.bean.LiveTeacherInfoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LiveDetailModel extends BaseModel implements LiveDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LiveDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LiveHostBaseBean<LiveDetailBean>> getLiveDetail(String userId, String liveId) {
        // Performs no argument checks, so userId and liveId go to the service unchanged.
        return mRepositoryManager.obtainRetrofitService(LiveService.class).getLiveDetail(userId, liveId);
    }

    @Override
    public Observable<LiveHostBaseBean> saveLiveVedioRecord(String userId, String liveId, String videoId, String courseId) {
        // The response uses the raw LiveHostBaseBean type, so its payload carries no type
        // parameter.
        return mRepositoryManager.obtainRetrofitService(LiveService.class).saveLiveVedioRecord(userId, liveId, videoId, courseId);
    }

    @Override
    public Observable<LiveHostBaseBean<LiveTeacherInfoBean>> getLiveTeacherInfo(String courseId, String initId) {
        // The interface's liveId and userId arrive here as courseId and initId, and reach the
        // service in that same order.
        return mRepositoryManager.obtainRetrofitService(LiveService.class).getLiveTeacherInfo(courseId, initId);
    }
}
