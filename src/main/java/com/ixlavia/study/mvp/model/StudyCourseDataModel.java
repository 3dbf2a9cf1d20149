/*
 * Fetches the list of course data entries for a course code from a Retrofit service and returns it
 * as an Observable, with no StudyConstants values involved. The activity-scoped model gets Gson
 * and the Application by field injection and clears them in onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.mvp.contract.StudyCourseDataContract;
import com.ixlavia.study.mvp.model.api.service.StudyCourseDataService;
import com.ixlavia.study.mvp.model.bean.StudyCourseDataBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class StudyCourseDataModel extends BaseModel implements StudyCourseDataContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyCourseDataModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<StudyCourseDataBean>> getCourseData(String courseCode) {

        // courseCode is the only argument and is forwarded without any check.
        return mRepositoryManager.obtainRetrofitService(StudyCourseDataService.class).getCourseData(courseCode);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Application and Gson after destruction; getCourseData uses neither field.
        this.mGson = null;
        this.mApplication = null;
    }
}
