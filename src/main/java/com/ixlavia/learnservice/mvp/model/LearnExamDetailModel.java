/*
 * Wraps the course host's cancel-booking request as an Observable. The student id does not come
 * from the caller; it is taken from LearnServiceConstants.LEARN_STUDENT_ID.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.mvp.contract.LearnExamDetailContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model of a booked exam's detail: cancelling the booking for the current student.
 */
@ActivityScope
public class LearnExamDetailModel extends BaseModel implements LearnExamDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnExamDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. Afterwards the model holds neither Gson nor the Application.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LearnHostBaseBean> cancelAppointment(String orderSID, String examId, String parkId) {
        // The constant student id goes first, followed by the caller's three ids in the order
        // received. The raw wrapper leaves the payload untyped, so only success and message are
        // readable without a cast.
        return mRepositoryManager.obtainRetrofitService(LearnService.class).cancelAppointment(LearnServiceConstants.LEARN_STUDENT_ID, orderSID, examId, parkId);
    }
}
