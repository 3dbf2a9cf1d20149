/*
 * Sends one appointment request through the model, built from the student, batch, record ids, plan
 * ids and exam time. It returns the answer's data to the view on success and a message otherwise.
 * The call runs on io, loading is shown on the main thread at subscribe and hidden when the stream
 * ends, and the stream is disposed with the view's lifecycle.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnExamCourseSubmitContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnMakeAppointmentBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Submits the appointment of the chosen courses.
 */
@ActivityScope
public class LearnExamCourseSubmitPresenter extends BasePresenter<LearnExamCourseSubmitContract.Model, LearnExamCourseSubmitContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LearnExamCourseSubmitPresenter(LearnExamCourseSubmitContract.Model model, LearnExamCourseSubmitContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Sent once, with no retry, so that a slow answer cannot book twice.
     */
    public void makeAppointment(String studentId, String examBatchCode, String recIds, String examPlanIds, String examTime) {
        // recIds and examPlanIds are single strings handed to the model unchanged. The later
        // subscribeOn(mainThread) makes showLoading run on the main thread while the request
        // itself runs on io.
        mModel.makeAppointment(studentId, examBatchCode, recIds, examPlanIds, examTime).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnMakeAppointmentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnMakeAppointmentBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // makeAppointmentDone gets the data of a successful answer as it is,
                            // possibly null.
                            mRootView.makeAppointmentDone(bean.getData());
                        } else {
                            // A null answer shows the fixed busy text; any other failed answer
                            // shows the server's own message.
                            mRootView.showMessage(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport failure shows the busy text, not the throwable's message.
                        // Overriding without super also skips the handler's default treatment.
                        mRootView.showMessage("系统繁忙，请稍后再试...");
                    }
                });
    }
}
