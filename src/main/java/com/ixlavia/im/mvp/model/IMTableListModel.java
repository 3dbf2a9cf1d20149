/*
 * Requests the table list for an id from IMService and returns the Observable, wrapped in
 * IMHostBaseBean, for a caller to subscribe to. The repository manager is given to the
 * constructor. Gson and Application are set later by field injection and nulled in onDestroy, and
 * getTableList reads neither.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.IMTableListContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.IMTableBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class IMTableListModel extends BaseModel implements IMTableListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IMTableListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<IMHostBaseBean<List<IMTableBean>>> getTableList(String id) {
        // The id goes through untouched; no check is made here on a null or empty id.
        return mRepositoryManager.obtainRetrofitService(IMService.class)
                .getTableList(id);
    }
}
