/*
 * Fragment-scoped data source for a course catalog. Each query asks the repository manager for the
 * AppService Retrofit interface and returns that call's Observable as received, with no mapping,
 * caching or thread switching added here. Gson and Application are injected into fields after
 * construction and dropped in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.CourseDetailCatalogContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogTask2Bean;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogTaskBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.LicenseCourseGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class CourseDetailCatalogModel extends BaseModel implements CourseDetailCatalogContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CourseDetailCatalogModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then releases the injected references so the destroyed model
     * no longer holds the Application; none of the queries below read these fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Both ids are forwarded unchanged; getCourseActList2 differs only in the endpoint it calls
     * and the element type inside the wrapped list.
     */
    @Override
    public Observable<HostBean<List<CourseCatalogTaskBean>>> getCourseActList(String studyId, String courseId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getCourseActList(studyId,courseId);
    }

    @Override
    public Observable<HostBean<List<CourseCatalogTask2Bean>>> getCourseActList2(String studyId, String courseId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getCourseActList2(studyId,courseId);
    }

    /**
     * The auth code is read from the User singleton when this method runs, so the Observable
     * carries the code current at build time rather than at subscription.
     */
    @Override
    public Observable<LicenseCourseGsonBean> getLicenseCourse(String courseId, String courseWareExtendId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getLicenseCourse(User.getInstance().getAuthCode(),courseId,courseWareExtendId);
    }
}
