/*
 * Sends the appointment submission to the course host through the Retrofit LearnService and
 * returns the wrapped answer as an Observable. Nothing is sent until the presenter subscribes.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnExamCourseSubmitContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnMakeAppointmentBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model of the appointment submission.
 */
@ActivityScope
public class LearnExamCourseSubmitModel extends BaseModel implements LearnExamCourseSubmitContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnExamCourseSubmitModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so the destroyed model keeps no reference to Gson or the
        // Application.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LearnHostBaseBean<LearnMakeAppointmentBean>> makeAppointment(String orderSID, String examId, String addressId, String vpId, String userid) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).makeAppointment(orderSID, examId, addressId, vpId, userid);
    }
}
