/*
 * Model for a school screen that wraps one remote call: getStudyMajor asks the repository manager
 * for the AppService interface and returns that call's Observable unchanged. Gson and the
 * Application arrive by field injection after construction and are cleared again in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.MySchoolContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.AppStudyBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyMajorDataBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MySchoolModel extends BaseModel implements MySchoolContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public MySchoolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The parent teardown runs first and then both injected fields are set to null, so nothing may
     * read them once this model is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<AppStudyBean<AppStudyMajorDataBean>> getStudyMajor(String schoolCode, String studyLevel) {
        // The school code and study level are passed on exactly as given, with no null or empty
        // check here.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getStudyMajor(schoolCode, studyLevel);
    }
}
