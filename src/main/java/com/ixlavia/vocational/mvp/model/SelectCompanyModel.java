/*
 * Model for the company lookup: getCompanyList gets an AppService Retrofit proxy from the
 * repository manager and returns that service's Observable unchanged. The constructor takes only
 * the repository manager. Gson and Application are filled in by field injection afterwards and set
 * to null in onDestroy, after the base class runs its own onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.SelectCompanyContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.CoopCompanyDataBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SelectCompanyModel extends BaseModel implements SelectCompanyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectCompanyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostBean<CoopCompanyDataBean>> getCompanyList(String companyName) {
        // The first argument is always the fixed string "1". companyName is passed on exactly as
        // given, with no trimming or check for null or empty.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getCompanyList("1", companyName);
    }
}
