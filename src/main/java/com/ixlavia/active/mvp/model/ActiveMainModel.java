/*
 * Implements the main-screen model. It obtains the ActiveApi service from the repository manager
 * on each call and returns that service's Observable unchanged; Gson and Application are filled by
 * field injection after construction.
 */
package com.ixlavia.active.mvp.model;

import android.app.Application;

import com.ixlavia.active.mvp.contract.ActiveMainContract;
import com.ixlavia.active.mvp.model.api.service.ActiveApi;
import com.ixlavia.active.mvp.model.bean.ActiveMainBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class ActiveMainModel extends BaseModel implements ActiveMainContract.Model {
    /**
     * Package-private so the members injector in this package can assign it directly; it stays
     * null until the constructor has returned.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    
    @Inject
    public ActiveMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ActiveMainBean> activeNewList(String userId) {
        // Forwards to ActiveApi.activeMainList, not to a method named activeNewList, passing
        // userId through unchanged.
        return mRepositoryManager.obtainRetrofitService(ActiveApi.class).activeMainList(userId);
    }
}
