/*
 * Fetches atlas lists for the elective video screen. It forwards a product id or a company id to
 * the matching AppService request and returns the Retrofit Observable as is. Neither request adds
 * an auth code or reads the User singleton. Injected Gson and Application references are released
 * in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.ElectiveVideoContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.AtlasesBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ElectiveVideoModel extends BaseModel implements ElectiveVideoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ElectiveVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The id goes straight through with no null or empty check, so any validation is left to the
     * caller or the server. getStoreAtlases behaves the same way.
     */
    @Override
    public Observable<FaceHostBean<List<AtlasesBean>>> getProductAtlases(String productId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getProductAtlases(productId);
    }

    @Override
    public Observable<FaceHostBean<List<AtlasesBean>>> getStoreAtlases(String companyId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getStoreAtlases(companyId);
    }
}
