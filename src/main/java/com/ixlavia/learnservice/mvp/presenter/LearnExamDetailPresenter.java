/*
 * Sends a single cancel request for a batch, record and exam plan through the model, and tells the
 * view whether it worked. On success the view gets a success callback; otherwise it gets a
 * message, taken from the answer or a fixed busy text. Loading is shown on the main thread at
 * subscribe, the call runs on io, and the stream is disposed with the view's lifecycle.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnExamDetailContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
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
 * Cancels a booked exam from its detail screen.
 */
@ActivityScope
public class LearnExamDetailPresenter extends BasePresenter<LearnExamDetailContract.Model, LearnExamDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LearnExamDetailPresenter(LearnExamDetailContract.Model model, LearnExamDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Sent once, with no retry.
     */
    public void cancelAppointment(String examBatchCode, String recId, String examPlanId) {
        // Only the batch code, record id and plan id reach the model; unlike the booking requests,
        // no student id is passed.
        mModel.cancelAppointment(examBatchCode, recId, examPlanId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on success, on error and on disposal, so loading is hidden in
                    // each case while the view is still set.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean bean) {
                        if (bean != null && bean.isSuccess()) {
                            // Only a non-null answer with isSuccess true reaches this callback,
                            // and it carries no data.
                            mRootView.cancelAppointmentSuccess();
                        } else {
                            // A null answer gives the busy text; any other failed answer gives the
                            // server's message.
                            mRootView.showMessage(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage("系统繁忙，请稍后再试...");
                    }
                });
    }
}
