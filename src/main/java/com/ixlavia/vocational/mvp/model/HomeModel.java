/*
 * Issues the same two requests as Home2Model, member sync and duration reporting, for a
 * fragment-scoped screen, through the AppService Retrofit interface from the repository manager.
 * Each forwards the caller's body as given and returns the service Observable untouched, leaving
 * scheduling and errors to the subscriber. Gson and Application arrive by field injection and are
 * nulled in onDestroy, and no request reads them.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.HomeContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.SyncMemberBody;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FaceHostBean> syncMember(SyncMemberBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .syncMember(body);
    }

    @Override
    public Observable<String> reportDuration(ReportDurationBody body) {
        // Unlike syncMember, the reply is exposed as a raw String rather than a FaceHostBean.
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .reportDuration(body);
    }
}
