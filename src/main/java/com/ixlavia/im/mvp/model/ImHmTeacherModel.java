/*
 * Loads a student's teacher list for an activity-scoped screen. The request goes through the
 * IMService Retrofit interface, which the repository manager supplies, and the result is returned
 * as an Observable. Injected Gson and Application fields are released in onDestroy.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.ImHmTeacherContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMTeacherBaseBean;
import com.ixlavia.im.mvp.model.bean.ImHmTeacherBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ImHmTeacherModel extends BaseModel implements ImHmTeacherContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ImHmTeacherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<IMTeacherBaseBean<List<ImHmTeacherBean>>> studentMyTeacher(String sId, String tId) {
        // Both ids are forwarded unchanged to IMService.studentMyTeacher. The result arrives
        // wrapped in IMTeacherBaseBean around a list of ImHmTeacherBean.
        return mRepositoryManager.obtainRetrofitService(IMService.class).studentMyTeacher(sId, tId);
    }
}
