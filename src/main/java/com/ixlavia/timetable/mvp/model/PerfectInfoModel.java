/*
 * Data layer for the PerfectInfo contract. getPerfectInfo sends a JSON string to StudyApiService
 * through the repository manager and returns an Observable of HostStudyBean wrapping
 * PerfectInfoBean. The model is fragment-scoped, and onDestroy releases its injected Gson and
 * Application after the base class cleans up.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.PerfectInfoContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.ixlavia.timetable.mvp.model.bean.PerfectInfoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class PerfectInfoModel extends BaseModel implements PerfectInfoContract.Model {
    /**
     * Filled by field injection after construction, so it is null while the constructor runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public PerfectInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After this runs, both fields are null, so the model must not be reused for work needing
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The service Observable is returned as is; scheduling and error handling fall to the
     * subscriber.
     */
    @Override
    public Observable<HostStudyBean<PerfectInfoBean>> getPerfectInfo(String jsonStr) {
        return mRepositoryManager.obtainRetrofitService(StudyApiService.class).getPerfectInfo(jsonStr);
    }


}
