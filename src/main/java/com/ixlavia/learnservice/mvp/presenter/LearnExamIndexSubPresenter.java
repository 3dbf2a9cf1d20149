/*
 * Runs the requests of one batch page and sends each answer to a view callback. examCourse,
 * appointmentExam and checkScore differ only in the model call. Each sends success to
 * addCourseList and anything else to getCourseError. getCancelExamBatch delivers only a successful
 * list and stays silent otherwise, while appointmentCourse sends enrolment data to
 * getAppointmentCourse. Every request takes the student id from LearnServiceConstants, not from a
 * parameter, and retries 3 times 2 seconds apart. Each one shows loading at subscribe and hides it
 * when its stream ends.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.mvp.contract.LearnExamIndexSubContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamCancelBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamCourseGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamEnrolmentBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Drives one batch page of the exam home: its courses by status, the cancelled list and the
 * bookable courses.
 */
@FragmentScope
public class LearnExamIndexSubPresenter extends BasePresenter<LearnExamIndexSubContract.Model, LearnExamIndexSubContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber below. Dagger fills it after the constructor, so no
     * request may be started from the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Built by Dagger with the fragment's model and view.
     */
    @Inject
    public LearnExamIndexSubPresenter(LearnExamIndexSubContract.Model model, LearnExamIndexSubContract.View rootView) {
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
     * Courses of the batch for its status; the answer goes to addCourseList.
     */
    public void examCourse(String examBatchCode) {
        // The student id comes from LearnServiceConstants.LEARN_STUDENT_ID, so the caller only
        // chooses the batch. doOnSubscribe sits below retryWhen, so loading is shown once across
        // up to 4 attempts.
        mModel.examCourse(examBatchCode, LearnServiceConstants.LEARN_STUDENT_ID).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs on disposal, so the check skips hideLoading once the
                    // view reference is null.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnExamCourseGsonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnExamCourseGsonBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // getData is passed even when null, so addCourseList must handle a
                            // successful answer that has no data.
                            mRootView.addCourseList(bean.getData());
                        } else {
                            mRootView.getCourseError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure after the retries lands on the same callback as a rejected
                        // answer.
                        mRootView.getCourseError();
                    }
                });
    }

    /**
     * Courses of the batch for its status; the answer goes to addCourseList.
     */
    public void appointmentExam(String examBatchCode) {
        // Same chain and callbacks as examCourse; only the model request differs. addCourseList
        // alone cannot tell which of the three methods produced the list.
        mModel.appointmentExam(examBatchCode, LearnServiceConstants.LEARN_STUDENT_ID).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnExamCourseGsonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnExamCourseGsonBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            mRootView.addCourseList(bean.getData());
                        } else {
                            mRootView.getCourseError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.getCourseError();
                    }
                });
    }

    /**
     * Courses of the batch for its status; the answer goes to addCourseList.
     */
    public void checkScore(String examBatchCode) {
        // Third variant with the same result path. When two of these run at once, whichever
        // answers later reaches addCourseList later.
        mModel.checkScore(examBatchCode, LearnServiceConstants.LEARN_STUDENT_ID).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnExamCourseGsonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnExamCourseGsonBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            mRootView.addCourseList(bean.getData());
                        } else {
                            mRootView.getCourseError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.getCourseError();
                    }
                });
    }

    /**
     * Courses whose usual score keeps them from the exam; a failure leaves the page as it is.
     */
    public void getCancelExamBatch(String examBatchCode) {
        // Same retry and loading steps as the course requests, but no failure here produces a view
        // callback.
        mModel.getCancelExamBatch(examBatchCode, LearnServiceConstants.LEARN_STUDENT_ID).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<List<LearnExamCancelBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<List<LearnExamCancelBean>> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // Only a successful answer reaches getCancelExamList, with its data as
                            // it is, possibly null. A null or unsuccessful answer is dropped
                            // without any callback.
                            mRootView.getCancelExamList(bean.getData());
                        }
                    }

                    // The empty body means a failure after the retries changes nothing on screen
                    // except hideLoading, and the base handler's treatment is not run.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Courses open for booking in a batch that has not begun.
     */
    public void appointmentCourse(String examBatchCode) {
        // Success goes to getAppointmentCourse instead of addCourseList, but failures share
        // getCourseError with the course requests.
        mModel.appointmentCourse(examBatchCode, LearnServiceConstants.LEARN_STUDENT_ID).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnExamEnrolmentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnExamEnrolmentBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // The enrolment data is passed as it is, possibly null.
                            mRootView.getAppointmentCourse(bean.getData());
                        } else {
                            mRootView.getCourseError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.getCourseError();
                    }
                });
    }
}
