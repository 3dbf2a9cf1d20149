/*
 * Fragment-scoped data source for a course ranking. It sends one paged request through the
 * AppService Retrofit interface and returns its Observable unchanged, releasing the injected Gson
 * and Application in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.CourseDetailRankContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.CourseRankGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CourseDetailRankModel extends BaseModel implements CourseDetailRankContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CourseDetailRankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected references after the base teardown; the rank query never reads them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Adds the auth code from the User singleton at call time and fixes the page size at 10; only
     * the two ids and pageNo come from the caller.
     */
    @Override
    public Observable<CourseRankGsonBean> getCourseRankList(String courseinfoId,String courseWareId, int pageNo) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getCourseRankList(User.getInstance().getAuthCode(),courseinfoId,courseWareId,pageNo,10);
    }
}
