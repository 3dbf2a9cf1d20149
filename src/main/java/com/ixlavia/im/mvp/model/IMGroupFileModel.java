/*
 * Lists a group's files for an activity-scoped screen by calling IMService.getFileList and
 * returning its Observable unchanged, after normalising the search keyword. Gson and Application
 * arrive by field injection and are cleared in onDestroy.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.ixlavia.im.mvp.contract.IMGroupFileContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMFileBean;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class IMGroupFileModel extends BaseModel implements IMGroupFileContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public IMGroupFileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<IMHostBaseBean<List<IMFileBean>>> getFileList(String userId, String groupId, String fileId, String keyword) {
        // TextUtils.isEmpty covers both null and zero-length, so the service never receives null
        // for the keyword. A null keyword becomes "", while "report" passes as is.
        return mRepositoryManager.obtainRetrofitService(IMService.class).getFileList(userId, groupId, fileId, TextUtils.isEmpty(keyword) ? "" : keyword);
    }
}
