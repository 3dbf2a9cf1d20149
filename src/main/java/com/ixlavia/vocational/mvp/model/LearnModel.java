/*
 * Loads a student's info for a fragment-scoped learning screen. getStudentInfo passes the student
 * id and session id to AppService and returns its Observable unchanged. Gson and Application are
 * set on the fields after the constructor and cleared in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.LearnContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.StudentInfoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * This model is fragment-scoped, so it lives as long as its fragment's component, not an
 * activity's.
 */
@FragmentScope
public class LearnModel extends BaseModel implements LearnContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public LearnModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostBean<StudentInfoBean>> getStudentInfo(String stdid, String sessionId) {
        // Both ids are passed through unchecked. Null or empty values reach the service call as
        // they are.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getStudentInfo(stdid, sessionId);
    }
}
