/*
 * Model for the graduation index contract, with two calls keyed by an education id: one loads the
 * main graduation data and one submits a graduation application. Each call obtains LearnService
 * from the repository manager and returns the service's Observable unchanged. Gson and Application
 * are field-injected after construction and released in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnGraduationIndexContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnGraduationBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LearnGraduationIndexModel extends BaseModel implements LearnGraduationIndexContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnGraduationIndexModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clearing happens after the base teardown; later reads of either field see null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Passes educationId unchanged and wraps the graduation data in LearnHostBaseBean.
     */
    @Override
    public Observable<LearnHostBaseBean<LearnGraduationBean>> getGrduationMain(String educationId) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getGrduationMain(educationId);
    }

    /**
     * Sends only the education id; the overloads in LearnGraduationPromiseModel also pass
     * LEARN_STUDENT_ID and a file path.
     */
    @Override
    public Observable<LearnHostBaseBean> graduationApply(String educationId) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).graduationApply(educationId);
    }
}
