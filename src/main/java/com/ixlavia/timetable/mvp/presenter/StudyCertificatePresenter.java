/*
 * Loads two things for the certificate screen through the model: the rows of a teaching plan, and
 * the certificate images of a single grant. Both requests run on io, are retried, show and hide
 * the view's loading indicator, and are bound to the view's lifecycle. Each method overrides
 * onError, so a failure reaches the view's own failure callback rather than the injected error
 * handler. The grant id goes back to the view with the images, so the view can tell which grant
 * they belong to.
 */
package com.ixlavia.timetable.mvp.presenter;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.StudyCertificateContract;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.ixlavia.timetable.mvp.model.bean.StudyCertificateWrapperBean;
import com.ixlavia.timetable.mvp.model.bean.TeachPlanWrapperBean;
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
 * Loads the teaching plan and, for one grant, the images of its learning certificate.
 */
@ActivityScope
public class StudyCertificatePresenter extends BasePresenter<StudyCertificateContract.Model, StudyCertificateContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber. Both subscribers here override onError, so the handler
     * does not receive their stream errors.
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
     * Dagger supplies the model and view, which the base presenter keeps as mModel and mRootView.
     */
    @Inject
    public StudyCertificatePresenter(StudyCertificateContract.Model model, StudyCertificateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Returning false keeps this presenter off the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * The rows of the teaching plan.
     */
    public void getTeachPlanById(String studentId, String teachPlanId) {
        // retryWhen sits above doOnSubscribe, so showLoading fires once per call, not once per
        // retry. The second subscribeOn runs that showLoading call on the main thread.
        mModel.getTeachPlanById(studentId, teachPlanId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This runs after success, error or lifecycle disposal. It skips hideLoading
                    // when mRootView is null.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<TeachPlanWrapperBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<TeachPlanWrapperBean> bean) {
                        // Only code 200 with non-null data counts as loaded. The view then
                        // receives the plan rows from getAllTeachPlan, which may themselves be
                        // null or empty.
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            mRootView.onLoadSuccess(bean.getData().getAllTeachPlan());
                        } else {
                            // Any other answer, such as code 200 with null data, is reported the
                            // same way as a network failure.
                            mRootView.onLoadFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached only after the retries are used up. It replaces the error
                        // handler's default handling with the view's failure state.
                        mRootView.onLoadFailure();
                    }
                });
    }

    /**
     * The certificate images of one grant; the view caches them under grantId.
     */
    public void getStudyCertificateById(String studentId, String grantId) {
        // Same threading and retry layout as getTeachPlanById, so showLoading also runs once per
        // call here.
        mModel.getStudyCertificateById(studentId, grantId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // If mRootView is null when the stream ends, hideLoading is skipped.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<StudyCertificateWrapperBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<StudyCertificateWrapperBean> bean) {
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            // grantId is captured from the method argument, not read from the
                            // answer. Two overlapping requests for different grants each report
                            // the id they were started with.
                            mRootView.onGetStudyCertificateSuccess(grantId, bean.getData().getAllCertificate());
                        } else {
                            // A non-200 code or null data gives the same failure callback as
                            // onError.
                            mRootView.onGetStudyCertificateFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Sends the failure to the view instead of the error handler once the
                        // retries are exhausted.
                        mRootView.onGetStudyCertificateFailure();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base onDestroy, so the injected objects are no longer held.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
