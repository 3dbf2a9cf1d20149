/*
 * Serves invite-registration requests for its screen by forwarding an InviteRegisterBean to the
 * Retrofit AppService obtained from the repository manager. The Observable is returned
 * unsubscribed, so the caller picks threads and handles errors.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.AddressBookContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.InviteRegisterBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AddressBookModel extends BaseModel implements AddressBookContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddressBookModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected fields after the base cleanup, so the model stops holding the
     * Application and Gson; any call that reads them afterwards sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FaceHostBean> inviteRegister(InviteRegisterBean bean) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).inviteRegister(bean);
    }
}
