/*
 * Exposes score and credit network requests as RxJava Observables for the presenter behind
 * LearnScoreContract. Each method asks the repository manager for the LearnService Retrofit
 * interface and returns that service's Observable unchanged, so the request is sent only when the
 * caller subscribes. Every call takes the user's token, and the grades, credit-detail and credit
 * calls also pass LearnServiceConstants.REQ_TYPE as their second argument. Gson and Application
 * arrive by field injection after construction and are cleared in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.mvp.contract.LearnScoreContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnCreditDetailBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnCreditResultsBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnGradesBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnUserEduInfoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的成绩
 */
@ActivityScope
public class LearnScoreModel extends BaseModel implements LearnScoreContract.Model {
    /**
     * Left package-visible rather than private so LearnScoreModel_MembersInjector can assign it
     * directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnScoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class is cleaned up before the fields are nulled; any use of mGson or
        // mApplication after this point sees null.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<LearnHostBaseBean<LearnUserEduInfoBean>> getUserEduInfo(String token) {
        // The service is looked up from the repository manager on each call instead of being kept
        // in a field, so this model holds no service reference of its own.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getUserEduInfo(token);
    }

    @Override
    public Observable<LearnHostBaseBean<List<LearnGradesBean>>> getGradesData(String token) {
        // Arguments reach LearnService.getGradesData in the order token, REQ_TYPE; the Observable
        // emits the wrapped list of grade beans.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getGradesData(token, LearnServiceConstants.REQ_TYPE);
    }

    @Override
    public Observable<LearnHostBaseBean<List<LearnCreditDetailBean>>> getCreditDetail(String token) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getCreditDetail(token, LearnServiceConstants.REQ_TYPE);
    }

    @Override
    public Observable<LearnHostBaseBean<LearnCreditResultsBean>> getCredit(String token) {
        // Unlike the two list requests, this one emits a single LearnCreditResultsBean inside the
        // wrapper.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getCredit(token, LearnServiceConstants.REQ_TYPE);
    }
}
