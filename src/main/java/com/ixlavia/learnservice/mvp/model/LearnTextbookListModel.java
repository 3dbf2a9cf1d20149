/*
 * Offers a single request, the textbook list query, to the list presenter. queryTextbookList
 * fetches LearnService from the repository manager, forwards the token and returns the Observable
 * without subscribing. Gson and Application are field-injected after construction and dropped in
 * onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnTextbookListContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookAllBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 教材清单
 */
@ActivityScope
public class LearnTextbookListModel extends BaseModel implements LearnTextbookListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnTextbookListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The field references are cleared only after the superclass has finished its own cleanup.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<LearnHostBaseBean<LearnTextbookAllBean>> queryTextbookList(String token) {
        // The whole list arrives as one LearnTextbookAllBean inside the wrapper rather than as a
        // List.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).queryTextbookList(token);
    }
}
