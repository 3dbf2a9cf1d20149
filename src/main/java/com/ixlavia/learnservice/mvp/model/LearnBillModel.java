/*
 * Fetches a bill list for a fragment-scoped screen by passing a parameter map built by the caller
 * straight to LearnService.getBill and returning its Observable of a base bean holding a list of
 * bill beans. The map's keys and values are not checked here. Gson and Application are
 * field-injected and cleared in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnBillContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnBillBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class LearnBillModel extends BaseModel implements LearnBillContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnBillModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<LearnBaseBean<List<LearnBillBean>>> getBill(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getBill(map);
    }

    /**
     * Releases the injected fields; both are null after this call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
