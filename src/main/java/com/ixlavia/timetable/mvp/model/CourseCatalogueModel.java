/*
 * Fragment-scoped data source for a course's catalogue. getCatalogInfo obtains StudyApiService
 * from the repository manager and returns its Observable without transforming it. The injected
 * Gson and Application are held until onDestroy, which clears them after the base teardown.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.CourseCatalogueContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.CourseCatalogueBean;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CourseCatalogueModel extends BaseModel implements CourseCatalogueContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CourseCatalogueModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostStudyBean<CourseCatalogueBean>> getCatalogInfo(String accountId, String courseId) {
        // The third argument is always the string "1"; only the account and course ids come from
        // the caller.
        return mRepositoryManager.obtainRetrofitService(StudyApiService.class).getCatalogInfo(accountId,courseId,"1");
    }
}
