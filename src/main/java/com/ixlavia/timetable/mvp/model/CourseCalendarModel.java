/*
 * Serves the course calendar screen's data. Each of the three query methods asks the repository
 * manager for the StudyApiService Retrofit interface and returns that service's Observable as is,
 * adding no threading, caching or error handling. The Gson and Application fields are filled in
 * after construction and cleared again by onDestroy.
 */
package com.ixlavia.timetable.mvp.model;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.CourseCalendarContract;
import com.ixlavia.timetable.mvp.model.api.service.StudyApiService;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.ixlavia.timetable.mvp.model.bean.LiveGsonBean;
import com.ixlavia.timetable.mvp.model.bean.SpecialtyStudyBean;
import com.ixlavia.timetable.mvp.model.bean.StudyIndexKbDataBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CourseCalendarModel extends BaseModel implements CourseCalendarContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CourseCalendarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Both ids are passed in the order the service method declares them. Swapping them at a call
     * site would not be caught, because both are Strings.
     */
    @Override
    public Observable<HostStudyBean<SpecialtyStudyBean>> specialtyStudyStatis(String accountId, String eduPlanId) {
        return mRepositoryManager.obtainRetrofitService(StudyApiService.class).specialtyStudyStatis(accountId, eduPlanId);
    }
    @Override
    public Observable<HostStudyBean<LiveGsonBean>> getLiveList(String accountId, String typeId){
            return mRepositoryManager.obtainRetrofitService(StudyApiService.class).getLiveList(accountId,typeId);
    }

    /**
     * The middle argument is fixed at 6, so callers can vary only the account and education plan
     * ids.
     */
    @Override
    public Observable<HostStudyBean<StudyIndexKbDataBean>> getKbList(String accountId, String eduPlanId) {
        return mRepositoryManager.obtainRetrofitService(StudyApiService.class).getKbList(accountId,6,eduPlanId);
    }
}
