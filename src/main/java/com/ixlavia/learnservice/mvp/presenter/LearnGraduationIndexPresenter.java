/*
 * Serves the graduation screen with a read and a write for one student. getGrduationMain loads the
 * overview and retries on error; graduationApply submits the application and is never retried, so
 * a failed submission is not re-sent. Both run on an io thread, show loading while in flight and
 * report on the main thread. Each has its own success and error callbacks on the view.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnGraduationIndexContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnGraduationBean;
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
 * Loads the graduation overview and sends the graduation application.
 */
@ActivityScope
public class LearnGraduationIndexPresenter extends BasePresenter<LearnGraduationIndexContract.Model, LearnGraduationIndexContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LearnGraduationIndexPresenter(LearnGraduationIndexContract.Model model, LearnGraduationIndexContract.View rootView) {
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
     * The overview goes to the screen; a refused answer shows the error state with the server's message.
     */
    public void getGrduationMain(String studentId) {
        // Reading is retried, up to three extra attempts spaced by the given interval, before
        // getError is reached; the loading state spans all attempts because retryWhen sits above
        // doOnSubscribe.
        mModel.getGrduationMain(studentId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnGraduationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnGraduationBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // The data is passed on even if null; only the success flag decides
                            // this branch.
                            mRootView.getGraduationDataSuccess(bean.getData());
                        } else {
                            // Two failure texts reach getError: the server's message when the
                            // answer says not successful, and the fixed busy text when no answer
                            // object exists.
                            mRootView.getError(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network or parse errors that survive the retries land here with the
                        // fixed busy text, bypassing the injected error handler because super is
                        // not called.
                        mRootView.getError("系统繁忙，请稍后再试...");
                    }
                });
    }

    /**
     * Applies for graduation; a refused application shows the server's message.
     */
    public void graduationApply(String studentId) {
        // Unlike the overview load this chain has no retryWhen, so one failure ends the attempt
        // and the student must apply again.
        mModel.graduationApply(studentId).subscribeOn(Schedulers.io())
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
                            mRootView.applySuccess();
                        } else {
                            // Mirrors the overview's failure rule: the server message when the
                            // answer refuses, the busy text when the answer is null.
                            mRootView.applyError(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error path reports through applyError, the same callback as a
                        // refused answer, so the view handles both alike.
                        mRootView.applyError("系统繁忙，请稍后再试...");
                    }
                });
    }
}
