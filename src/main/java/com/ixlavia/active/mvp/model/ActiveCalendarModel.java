/*
 * Implements the calendar model by asking the repository manager for the ActiveApi service on each
 * call. It returns that service's Observable unchanged, with no mapping, threading or error
 * handling added here.
 */
package com.ixlavia.active.mvp.model;

import android.app.Application;

import com.ixlavia.active.mvp.contract.ActiveCalendarContract;
import com.ixlavia.active.mvp.model.api.service.ActiveApi;
import com.ixlavia.active.mvp.model.bean.ActiveBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class ActiveCalendarModel extends BaseModel implements ActiveCalendarContract.Model {
    /**
     * Package-private so the members injector in this package can assign it directly; it is set
     * only after the constructor returns, so it is null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    
    @Inject
    public ActiveCalendarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ActiveBean> activeList(String userId, String imid,int month,int day) {

        return mRepositoryManager
                .obtainRetrofitService(ActiveApi.class)
                .activeList(userId,imid,month,day);
    }
}
