/*
 * An ActivityScope model for the work signature screen that sends motto updates through AppService
 * as an unsubscribed Observable. Unlike the train and user info models, it takes authCode and ucId
 * from the caller instead of reading User.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.WorkSignatureContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class WorkSignatureModel extends BaseModel implements WorkSignatureContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkSignatureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FaceHostBean> updateMotto(String authCode,String ucId,String u1_motto,String u6_motto,String u7_motto) {
        // All five strings pass to updateMotto in the same order they arrive, with no checks or
        // defaults. The result type is the raw FaceHostBean with no type argument.
        return mRepositoryManager.obtainRetrofitService(AppService.class).updateMotto(authCode,ucId,u1_motto,u6_motto,u7_motto);
    }
}
