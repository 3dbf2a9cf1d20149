/*
 * Exposes two course-host requests to the presenter as RxJava Observables. rebuildCourse and
 * appointmentCourse each fetch the Retrofit LearnService from the repository manager and forward
 * their arguments unchanged. No state is shared between the calls. The injected Gson and
 * Application are held only until onDestroy.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnExamCourseChooseContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamEnrolmentBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model of the course choice: the bookable courses of a batch and the resit request.
 */
@ActivityScope
public class LearnExamCourseChooseModel extends BaseModel implements LearnExamCourseChooseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnExamCourseChooseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then both references are dropped. After this the fields are
        // null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LearnHostBaseBean> rebuildCourse(String examId, String courseId, String orderSID) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).rebuildCourse(examId, courseId, orderSID);
    }

    @Override
    public Observable<LearnHostBaseBean<LearnExamEnrolmentBean>> appointmentCourse(String examId, String orderSID) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).appointmentCourse(examId, orderSID);
    }
}
