/*
 * Serves a fragment-scoped screen with two requests, member sync and duration reporting, each made
 * through the AppService Retrofit interface from the repository manager. Both pass the caller's
 * body object straight through and return the service Observable with no scheduling or error
 * handling added. The injected Gson and Application are cleared in onDestroy, and neither request
 * reads them.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.Home2Contract;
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
public class Home2Model extends BaseModel implements Home2Contract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public Home2Model(IRepositoryManager repositoryManager) {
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
        // The result is typed as a plain String rather than a wrapped bean, unlike syncMember.
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .reportDuration(body);
    }
}
