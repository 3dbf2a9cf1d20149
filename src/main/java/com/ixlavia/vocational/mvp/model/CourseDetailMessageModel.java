/*
 * Fragment-scoped data source for course comments. It forwards a star request and a paged comment
 * query to the AppService Retrofit interface and returns the resulting Observables unchanged. The
 * injected Gson and Application fields are released in onDestroy after the base teardown.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.CourseDetailMessageContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.CourseDetailCommentDataBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.StarCommentBody;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CourseDetailMessageModel extends BaseModel implements CourseDetailMessageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CourseDetailMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The body goes through untouched; unlike getCommentList, this method adds no auth code of its
     * own.
     */
    @Override
    public Observable<FaceHostBean> starComment(StarCommentBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .starComment(body);
    }

    /**
     * Only courseId and pageNo vary per call. The page size is fixed at 10, the constants
     * "course_remark", true and 5 are always passed, and the auth code is read from the User
     * singleton when the method runs.
     */
    @Override
    public Observable<FaceHostBean<CourseDetailCommentDataBean>> getCommentList(String courseId, int pageNo) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getCommentList(User.getInstance().getAuthCode(),courseId,pageNo,10,"course_remark",true,5);
    }
}
