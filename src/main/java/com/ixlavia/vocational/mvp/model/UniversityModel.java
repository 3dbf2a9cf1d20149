/*
 * Supplies the university screen's requests as unsubscribed RxJava Observables from the repository
 * manager's AppService. Unlike the train model, no method here reads the User singleton.
 * Identifiers and credentials come only from the callers' arguments, and the rest are fixed
 * literals. onDestroy releases the injected Gson and Application, which the requests never use.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.UniversityContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.AppLiveGsonBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyKbDataBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyMajorDataBean;
import com.ixlavia.vocational.mvp.model.bean.InstructorBean;
import com.ixlavia.vocational.mvp.model.bean.RecommendCourseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class UniversityModel extends BaseModel implements UniversityContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UniversityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<InstructorBean> findTeacher(String isonlineTime) {
        // isonlineTime is forwarded as the only argument without any check.
        return mRepositoryManager.obtainRetrofitService(AppService.class).findTeacher(isonlineTime);
    }

    @Override
    public Observable<RecommendCourseBean> recommendCourse() {
        // All five arguments are constants, so every call builds the same request. Changing the
        // list or paging means editing these values here, since callers can pass nothing.
        return mRepositoryManager.obtainRetrofitService(AppService.class).recommendCourse("studyapi",
                "getStudyCourseList.html",
                "TJXX", 10, 1);
    }

    @Override
    public Observable<AppStudyBean<AppLiveGsonBean>> getLiveList(String stuCode,String pageSize) {
        // stuCode and pageSize stay strings and pass through unchanged. The two trailing integers
        // are both fixed at 7 on every call.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getLiveList(stuCode, pageSize, 7, 7);
    }

    @Override
    public Observable<AppStudyBean<AppStudyKbDataBean>> getKbList(String stuCode,String pageSize) {
        // The fixed 6 sits between stuCode and pageSize, so the argument order differs from
        // getLiveList.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getKbList(stuCode, 6, pageSize);
    }

    @Override
    public Observable<AppStudyBean<AppStudyMajorDataBean>> getStudyMajor(String userName, String appPsw) {
        // userName and appPsw go straight to the service unchanged. This model neither stores nor
        // transforms them.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getStudyMajor(userName, appPsw);
    }
}
