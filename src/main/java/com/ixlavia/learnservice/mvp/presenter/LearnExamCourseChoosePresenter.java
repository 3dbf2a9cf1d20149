/*
 * Runs two model requests for a batch screen and sends their answers to the view. getCourse
 * retries, then hands the enrolment data over or shows the error state. rebuildCourse makes one
 * attempt, then reports success or shows a message. Both chains run the call on the io scheduler,
 * show loading on the main thread, hide it when the stream ends, and are disposed with the view's
 * lifecycle.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnExamCourseChooseContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamEnrolmentBean;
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
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Loads the bookable and resit courses of a batch, and asks for a resit.
 */
@ActivityScope
public class LearnExamCourseChoosePresenter extends BasePresenter<LearnExamCourseChooseContract.Model, LearnExamCourseChooseContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LearnExamCourseChoosePresenter(LearnExamCourseChooseContract.Model model, LearnExamCourseChooseContract.View rootView) {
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
     * Bookable courses and resit courses of the batch.
     */
    public void getCourse(String studentId, String examBatchCode) {
        // The first subscribeOn puts the network call on io. The later subscribeOn(mainThread)
        // decides where subscription starts, so showLoading runs on the main thread. retryWhen
        // sits above doOnSubscribe, so a retry resubscribes only to the request and loading is
        // shown once. A call that keeps failing is tried 4 times, 2 seconds apart, before onError.
        mModel.appointmentCourse(studentId, examBatchCode).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs when the lifecycle binding disposes the stream, so the
                    // check skips hideLoading once the view reference is null.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnExamEnrolmentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnExamEnrolmentBean> bean) {
                        // A null answer and one with isSuccess false both take the error branch,
                        // so courseSuccess only gets the data of a successful answer, which may
                        // still be null.
                        if (bean != null && bean.isSuccess()) {
                            mRootView.courseSuccess(bean.getData());
                        } else {
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overriding without super keeps the handler's default treatment of the
                        // throwable from running; the screen only shows its error state.
                        mRootView.showError();
                    }
                });
    }

    /**
     * Asks for a resit of one course; sent once, with no retry.
     */
    public void rebuildCourse(String studentId, String recId, String teachPlanId) {
        // Same chain as getCourse minus retryWhen, so a failure reaches onError after a single
        // attempt.
        mModel.rebuildCourse(studentId, recId, teachPlanId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean bean) {
                        if (bean != null && bean.isSuccess()) {
                            mRootView.rebuildCourseSuccess();
                        } else {
                            // A null answer shows the fixed busy text; otherwise the server's
                            // message is shown as given.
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
