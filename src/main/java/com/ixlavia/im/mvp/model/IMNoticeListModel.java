/*
 * Loads the notice list for one id through IMService and returns it as an Observable wrapped in
 * IMHostBaseBean. The repository manager comes in through the constructor. Gson and Application
 * are field-injected afterwards and dropped in onDestroy, and getNoticeList reads neither.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.IMNoticeListContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.IMNoticeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class IMNoticeListModel extends BaseModel implements IMNoticeListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IMNoticeListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<IMHostBaseBean<List<IMNoticeBean>>> getNoticeList(String id) {
        // The id is passed as is; no check is made here on a null or empty value.
        return mRepositoryManager.obtainRetrofitService(IMService.class)
                .getNoticeList(id);
    }
}
