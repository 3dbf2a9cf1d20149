/*
 * Fetches the study materials list through the Retrofit LearnService. Unlike the other models, the
 * Observable emits LearnStudyMaterBean directly, with no success-flag wrapper to check first.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnExamDocContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyMaterBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model of the review materials list; the answer is not wrapped in LearnHostBaseBean.
 */
@ActivityScope
public class LearnExamDocModel extends BaseModel implements LearnExamDocContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnExamDocModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base cleanup, so no Gson reference outlives the screen.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LearnStudyMaterBean> getStudyMater(String studentId, String typeId, String orderSID, String certificateFrom, String certificateTo) {
        // Forwards five strings in order. Here the caller supplies the student id itself instead
        // of it being read from LearnServiceConstants. The certificate bounds are passed exactly
        // as the given strings.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getStudyMater(studentId, typeId, orderSID, certificateFrom, certificateTo);
    }
}
