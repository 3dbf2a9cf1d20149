/*
 * Backs a company-binding screen: it looks up companies by keyword and binds the current user to a
 * chosen company id, each through the Retrofit AppService from the repository manager. Both
 * methods return the Observable without subscribing.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.BindCompanyContract;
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
public class BindCompanyModel extends BaseModel implements BindCompanyContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BindCompanyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostBean<CoopCompanyDataBean>> getCompanyList(String keyword) {
        // Sends the literal "1" ahead of the keyword; only the keyword varies per call.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getCompanyList("1",keyword);
    }

    @Override
    public Observable<HostBean> bindCompany(String companyId) {
        // Reads the auth code from the User singleton when called, not when the model is built,
        // and sends the literal "company" as the second argument.
        return mRepositoryManager.obtainRetrofitService(AppService.class).bindCompany(User.getInstance().getAuthCode(),"company",companyId);
    }

}
