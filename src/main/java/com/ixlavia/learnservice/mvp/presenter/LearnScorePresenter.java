/*
 * Fetches three independent parts of a student's score screen, each through its own model call and
 * view callback: the credit totals, the grades by term, and the class and major information. Every
 * call follows the same path: loading shown on subscribe, the request run on an IO thread with up
 * to three retries, results delivered on the main thread, the indicator hidden when the stream
 * ends, and the stream tied to the view's lifecycle. Nothing orders the three calls or waits for
 * all of them, and each shows and hides the indicator by itself. A refusal or error from any of
 * them goes to the same getError, so the view cannot tell which part failed.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnScoreContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnCreditResultsBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnGradesBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnUserEduInfoBean;
import java.util.List;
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
 * Loads the class and major, the credit totals and the grades by term, as three requests.
 */
@ActivityScope
public class LearnScorePresenter extends BasePresenter<LearnScoreContract.Model, LearnScoreContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger supplies the model and view for the activity scope, and BasePresenter keeps them as
     * mModel and mRootView.
     */
    @Inject
    public LearnScorePresenter(LearnScoreContract.Model model, LearnScoreContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, dropping the injected helpers.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The credit totals go to the head panel.
     */
    public void getCredit(String studentId) {
        // retryWhen is above doOnSubscribe, so retries repeat only the request and showLoading
        // runs once. A credit query that keeps failing is sent four times (one try plus 3 retries)
        // before onError. The second subscribeOn moves the subscription, and so showLoading, onto
        // the main thread.
        mModel.getCredit(studentId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This hides the indicator when this stream ends, even if another of the three
                    // requests is still running. mRootView is checked because it can be null by
                    // then.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnCreditResultsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnCreditResultsBean> bean) {
                        // Success needs a non-null bean with isSuccess true, and only then is the
                        // credit data passed on.
                        if (bean != null && bean.isSuccess()) {
                            mRootView.getCreditDone(bean.getData());
                        } else {
                            // A null bean gets the fixed busy message, and a refusal from the
                            // server shows bean.getMessage().
                            mRootView.getError(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached only after all retries fail. The base onError is replaced, not
                        // called, so the view only gets the fixed busy message.
                        mRootView.getError("系统繁忙，请稍后再试...");
                    }
                });
    }

    /**
     * The grades by term go to the list.
     */
    public void getGradesData(String studentId) {
        // Same chain as getCredit: up to four attempts, loading shown once, and results on the
        // main thread bound to the view's lifecycle.
        mModel.getGradesData(studentId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Checked because mRootView can be null when this stream ends.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<List<LearnGradesBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<List<LearnGradesBean>> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // The list from getData goes to the view unchanged, with no null or
                            // empty check.
                            mRootView.addGradesData(bean.getData());
                        } else {
                            mRootView.getError(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any error after the retries reports the fixed busy message through the
                        // shared getError.
                        mRootView.getError("系统繁忙，请稍后再试...");
                    }
                });
    }

    /**
     * The class and major go to the head panel.
     */
    public void getUserEduInfo(String studentId) {
        // Same chain again: loading shown once, up to four attempts, and results on the main
        // thread until the view's lifecycle ends.
        mModel.getUserEduInfo(studentId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Checked because mRootView can be null when this stream ends.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnUserEduInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnUserEduInfoBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // The data bean goes to the view unchanged, with no null check.
                            mRootView.addUserEduInfo(bean.getData());
                        } else {
                            mRootView.getError(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors report the same fixed busy message as the other two calls.
                        mRootView.getError("系统繁忙，请稍后再试...");
                    }
                });
    }
}
