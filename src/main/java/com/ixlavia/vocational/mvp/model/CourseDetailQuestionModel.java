/*
 * Fragment-scoped data source for a course's question list. Its single query forwards seven ids to
 * the AppService Retrofit interface and returns the Observable unchanged. The injected Gson and
 * Application fields are cleared in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.CourseDetailQuestionContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.CourseQuestionGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class CourseDetailQuestionModel extends BaseModel implements CourseDetailQuestionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CourseDetailQuestionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected fields after the base teardown; the query below does not use them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Unlike most requests in these models, no auth code is added; the caller's userId and the six
     * courseware ids are passed in the order received.
     */
    @Override
    public Observable<List<CourseQuestionGsonBean>> getCourseQuestionList(String courseWareId, String courseWid, String courseWareWareId, String courseWareExtendId, String courseWareScoId, String courseWareScoExtendId,String userId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getCourseQuestionList(courseWareId, courseWid, courseWareWareId, courseWareExtendId, courseWareScoId, courseWareScoExtendId,userId);
    }
}
