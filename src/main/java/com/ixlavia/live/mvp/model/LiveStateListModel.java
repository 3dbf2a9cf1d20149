/*
 * Requests one page of a live list as an Observable of LiveStateInfoAllBean, in a fragment-scoped
 * model. getLiveListToState obtains a Retrofit LiveService from the repository manager. It sends
 * the fixed term, class and user ids from LiveConstants together with the caller's order key and
 * page number. The injected Gson and Application are dropped in onDestroy.
 */
package com.ixlavia.live.mvp.model;

import android.app.Application;

import com.ixlavia.live.app.LiveConstants;
import com.ixlavia.live.mvp.contract.LiveStateListContract;
import com.ixlavia.live.mvp.model.api.service.LiveService;
import com.ixlavia.live.mvp.model.bean.LiveStateInfoAllBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class LiveStateListModel extends BaseModel implements LiveStateListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LiveStateListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Both references are cleared only after super.onDestroy(), so the base teardown still sees
     * them set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<LiveStateInfoAllBean> getLiveListToState(String OrderKey, int PAGE_NO) {
        LiveService liveService = mRepositoryManager.obtainRetrofitService(LiveService.class);
        // The page number and page size are turned into strings by concatenation, e.g. page 3
        // becomes "3". The fifth argument is a fixed literal, not taken from the caller.
        return liveService.getLiveListToState(LiveConstants.TERM_COURSE_ID, LiveConstants.CLASS_ID,
                LiveConstants.USER_ID, OrderKey, "onlinelive",
                LiveConstants.REQ_TYPE2, PAGE_NO + "", LiveConstants.DEFAULT_PAGE_SIZE + "");
    }
}
