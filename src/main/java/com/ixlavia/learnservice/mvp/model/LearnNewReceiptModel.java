/*
 * Fragment-scoped model that loads a list of receipt records. The caller's parameter map goes
 * straight to LearnService, so its entries alone shape the request. The reply comes in a
 * LearnBaseBean holding a list, not the LearnHostBaseBean used by the other models here. Gson and
 * Application are field-injected and cleared in onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnNewReceiptContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnNewReceiptBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class LearnNewReceiptModel extends BaseModel implements LearnNewReceiptContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnNewReceiptModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Adds no default keys: an empty map is forwarded as is, and the map is passed on unchanged.
     */
    @Override
    public Observable<LearnBaseBean<List<LearnNewReceiptBean>>> getReceipt(Map<String, Object> paramMap) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getReceipt(paramMap);
    }

    @Override
    public void onDestroy() {
        // Clearing happens after the base teardown.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
