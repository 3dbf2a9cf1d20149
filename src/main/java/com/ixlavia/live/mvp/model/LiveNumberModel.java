/*
 * Returns an Observable of LiveStudyNumberAllBean for one course id. The injected repository
 * manager supplies a Retrofit LiveService. getNumberList combines the caller's course id with
 * fixed term, class and request-type values from LiveConstants. The Gson and Application fields
 * are set after construction and cleared again in onDestroy.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.ixlavia.live.app.LiveConstants;
import com.ixlavia.live.mvp.contract.LiveNumberContract;
import com.ixlavia.live.mvp.model.api.service.LiveService;
import com.ixlavia.live.mvp.model.bean.LiveStudyNumberAllBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LiveNumberModel extends BaseModel implements LiveNumberContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LiveNumberModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base teardown runs first, then both references are set to null, so the model holds no
     * Application after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LiveStudyNumberAllBean> getNumberList(String curse_id) {
        // The service is obtained on each call rather than kept in a field.
        LiveService liveService = mRepositoryManager.obtainRetrofitService(LiveService.class);
        return liveService.getNumberList(LiveConstants.TERM_COURSE_ID, LiveConstants.CLASS_ID, curse_id,
                LiveConstants.REQ_TYPE);
    }
}
