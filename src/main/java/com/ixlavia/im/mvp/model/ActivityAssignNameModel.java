/*
 * Activity-scoped model that turns a task query into a network call through the IMService Retrofit
 * interface obtained from the repository manager. Gson and Application are set as fields after
 * construction and cleared in onDestroy.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.ActivityAssignNameContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.TaskBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ActivityAssignNameModel extends BaseModel implements ActivityAssignNameContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ActivityAssignNameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the fields after the parent cleanup drops the references this model holds once
        // its scope ends.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<IMHostBaseBean<List<TaskBean>>> getTask(String userId, String page, boolean assigned) {
        // The service is looked up on every call, and all three arguments go through as given; no
        // subscription or threading is added here.
        return mRepositoryManager.obtainRetrofitService(IMService.class).getTask(userId,page,assigned);
    }
}
