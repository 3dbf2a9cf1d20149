/*
 * Model for the exam school modify contract: it requests exam point data for a year and a level
 * through the LearnService Retrofit interface, which it gets from the repository manager held by
 * BaseModel. Gson and Application are not constructor arguments; they are set on the
 * package-visible fields after construction, and onDestroy releases them.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnExamSchoolModifyContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamPointDataBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LearnExamSchoolModifyModel extends BaseModel implements LearnExamSchoolModifyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnExamSchoolModifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Looks up LearnService on each call and returns that service's Observable directly, passing
     * year and level through unchanged with no checks or transformation.
     */
    @Override
    public Observable<LearnHostBaseBean<LearnExamPointDataBean>> getExamPoint(String year, String level) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getExamPoint(year, level);
    }

    /**
     * Base teardown runs first; afterwards both injected fields are null, so nothing may read them
     * once the model is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
