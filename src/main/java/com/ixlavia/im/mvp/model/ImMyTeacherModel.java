/*
 * Loads a student's teachers for an activity-scoped screen by calling the IMService Retrofit
 * interface, which the repository manager provides. The call is returned as an Observable.
 * Injected Gson and Application fields are cleared in onDestroy after the base class cleanup.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.ImMyTeacherContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMDataBaseBean;
import com.ixlavia.im.mvp.model.bean.IMMyClassDataBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ImMyTeacherModel extends BaseModel implements ImMyTeacherContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ImMyTeacherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<IMDataBaseBean<List<IMMyClassDataBean>>> getMyTeacher(String sId) {
        return mRepositoryManager.obtainRetrofitService(IMService.class).getMyTeacher(sId);
    }
}
