/*
 * Fetches task records for a fragment-scoped screen by asking the repository manager for the
 * IMService Retrofit interface and passing the request straight to it. The result comes back as an
 * RxJava Observable. Gson and Application are injected into fields after construction, and
 * onDestroy clears them.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.ixlavia.im.mvp.contract.IMTaskContract;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.TaskBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class IMTaskModel extends BaseModel implements IMTaskContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IMTaskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy runs the base cleanup first and then drops both references, so any later read
        // of these fields sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<IMHostBaseBean<List<TaskBean>>> getTask(String xSDID,String courseCode,boolean participation) {
        return mRepositoryManager.obtainRetrofitService(IMService.class).getTask(xSDID, courseCode, participation);
    }
}
