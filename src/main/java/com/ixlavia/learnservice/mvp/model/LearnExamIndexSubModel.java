/*
 * Serves one batch page's five course-host requests as Observables, with no state shared between
 * calls. Each method takes the page's key (batch code, order id or batch type) first and the user
 * id second. It then swaps them, so the service receives the user id first. Being fragment scoped,
 * one instance lives per fragment component.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnExamIndexSubContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamCancelBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamCourseGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamEnrolmentBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment-scoped model of one batch page. Each call takes the batch code first and the
 * student id second, and sends them in the service's order.
 */
@FragmentScope
public class LearnExamIndexSubModel extends BaseModel implements LearnExamIndexSubContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnExamIndexSubModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Nulled after the base cleanup, so the fragment's model releases the Application.
        this.mApplication = null;
    }

    @Override
    public Observable<LearnHostBaseBean<LearnExamCourseGsonBean>> examCourse(String examSyId, String userId) {
        // Example of the swap: examCourse("B1", "U7") calls the service as examCourse("U7", "B1").
        return mRepositoryManager.obtainRetrofitService(LearnService.class).examCourse(userId, examSyId);
    }

    @Override
    public Observable<LearnHostBaseBean<LearnExamCourseGsonBean>> appointmentExam(String examSyId, String userId) {
        // Same swap as examCourse: userId goes first and examSyId second.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).appointmentExam(userId, examSyId);
    }

    @Override
    public Observable<LearnHostBaseBean<List<LearnExamCancelBean>>> getCancelExamBatch(String batchType, String userId) {
        // batchType moves to second place. The payload is a list of LearnExamCancelBean entries.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).getCancelExamBatch(userId, batchType);
    }

    @Override
    public Observable<LearnHostBaseBean<LearnExamEnrolmentBean>> appointmentCourse(String orderSID, String userId) {
        // orderSID goes second, after userId.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).appointmentCourse(userId, orderSID);
    }

    @Override
    public Observable<LearnHostBaseBean<LearnExamCourseGsonBean>> checkScore(String orderSID, String userId) {
        // Uses the same order swap. The score answer reuses the course-list payload type
        // LearnExamCourseGsonBean.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).checkScore(userId, orderSID);
    }
}
