/*
 * Backs tag handling with three server calls through IMService: a student's tags, all tags queried
 * by an id, and adding tags to a student. Each returns the Retrofit Observable as is, so no
 * request is sent until subscription. Gson and Application are injected into fields after
 * construction and nulled in onDestroy, and none of the calls uses them.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.IMTagContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.TagBean;
import com.ixlavia.im.mvp.model.body.AddStudentTagBody;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class IMTagModel extends BaseModel implements IMTagContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IMTagModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<IMHostBaseBean<List<TagBean>>> getAllStudentTag(String user_uid) {
        return mRepositoryManager.obtainRetrofitService(IMService.class)
                .getAllStudentTag(user_uid);
    }

    @Override
    public Observable<IMHostBaseBean<List<TagBean>>> queryAllTeacherTag(String id) {
        return mRepositoryManager.obtainRetrofitService(IMService.class)
                .queryAllTeacherTag(id);
    }

    @Override
    public Observable<IMHostBaseBean> addStudentTag(AddStudentTagBody addStudentTagBody) {
        // Unlike the mute calls in IMPersonalInfoModel, the caller builds the request body here,
        // and AddStudentTagBody is forwarded without being checked or changed.
        return mRepositoryManager.obtainRetrofitService(IMService.class)
                .addStudentTag(addStudentTagBody);
    }
}
