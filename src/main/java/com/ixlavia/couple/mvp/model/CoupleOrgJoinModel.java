/*
 * Implements the join-company model by forwarding each call to the CoupleService Retrofit
 * interface from the repository manager and returning its Observable unchanged. onDestroy lets
 * BaseModel clean up, then nulls the injected Gson and Application.
 */
package com.ixlavia.couple.mvp.model;

import android.app.Application;

import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.contract.CoupleOrgJoinContract;
import com.ixlavia.couple.mvp.model.api.service.CoupleService;
import com.ixlavia.couple.mvp.model.bean.CoupleCompanyBean;
import com.ixlavia.couple.mvp.model.bean.CoupleOtherHostBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CoupleOrgJoinModel extends BaseModel implements CoupleOrgJoinContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CoupleOrgJoinModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CoupleOtherHostBean<List<CoupleCompanyBean>>> searchCompany(String name) {
        // The name goes to the service as given. Nothing here trims it or rejects an empty value.
        return mRepositoryManager.obtainRetrofitService(CoupleService.class).searchCompany(name);
    }

    @Override
    public Observable<CoupleOtherHostBean> joinCompany(String companyId, String authCode1) {
        // The session auth code from CoupleGlobal comes first, read when this method runs. It is
        // followed by the fixed string "company", the company id and the caller's second argument,
        // in that order.
        return mRepositoryManager.obtainRetrofitService(CoupleService.class).joinCompany(
                CoupleGlobal.getAuthCode(), "company", companyId, authCode1);
    }
}
