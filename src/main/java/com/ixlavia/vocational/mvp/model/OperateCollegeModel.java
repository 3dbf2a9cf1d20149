/*
 * Model for a college-operation screen that sends one request. syncMember gets AppService from the
 * repository manager, passes it the SyncMemberBody and returns the FaceHostBean Observable as is.
 * Gson and the Application are field-injected after construction and set to null in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.OperateCollegeContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.SyncMemberBody;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OperateCollegeModel extends BaseModel implements OperateCollegeContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OperateCollegeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * After the parent teardown, both injected fields become null, so any read of them after
     * destruction fails.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<FaceHostBean> syncMember(SyncMemberBody memberBody) {
        // The body is handed over untouched, so the caller must fill it completely before this
        // call.
        return mRepositoryManager.obtainRetrofitService(AppService.class).syncMember(memberBody);
    }
}
