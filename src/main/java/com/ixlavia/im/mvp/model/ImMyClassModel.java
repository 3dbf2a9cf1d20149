/*
 * Requests a student's class list for a fragment-scoped screen by calling the IMService Retrofit
 * interface, which it gets from the repository manager. The list comes back as an Observable of
 * IMDataBaseBean around IMMyClassDataBean items. Gson and Application fields are injected after
 * construction and nulled in onDestroy.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.ImMyClassContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMDataBaseBean;
import com.ixlavia.im.mvp.model.bean.IMMyClassDataBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class ImMyClassModel extends BaseModel implements ImMyClassContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ImMyClassModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<IMDataBaseBean<List<IMMyClassDataBean>>> getMyClass(String sId) {
        return mRepositoryManager.obtainRetrofitService(IMService.class).getMyClass(sId);
    }
}
