/*
 * Drives one order's sub-bills with three requests: loading them, starting a payment and
 * cancelling. Only the load is retried; payment and cancel run once, so a failure is never re-sent
 * automatically. Each request shows loading, runs on an io thread and reports on the main thread.
 * Each is tied to the view's lifecycle, and every outcome reaches a view callback.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnOrderSonBillContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderPaymentDetailBean;
import java.util.List;
import java.util.Map;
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
 * Drives the sub-bills of one order: load them, pay, cancel.
 */
@ActivityScope
public class LearnOrderSonBillPresenter extends BasePresenter<LearnOrderSonBillContract.Model, LearnOrderSonBillContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LearnOrderSonBillPresenter(LearnOrderSonBillContract.Model model, LearnOrderSonBillContract.View rootView) {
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
     * Code 200 hands the sub-bills on; anything else shows the error state.
     */
    public void getOrderDetail(Map<String, Object> params) {
        // Reading the sub-bills is retried up to three more times with the same map, and the
        // loading state spans all attempts.
        mModel.getOrderDetail(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnBaseBean<List<LearnOrderPaymentDetailBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnBaseBean<List<LearnOrderPaymentDetailBean>> bean) {
                        // Code 200 is the only success; the list is handed on as returned and may
                        // be null.
                        if (bean != null && bean.getCode() == 200) {
                            mRootView.onLoadSuccess(bean.getData());
                        } else {
                            mRootView.onLoadFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onLoadFailure();
                    }
                });
    }

    /**
     * The payment answer is the pay page (plain text); an empty answer counts as failure. Nothing here reports a payment as done.
     */
    public void payment(Map<String, Object> params) {
        // No retryWhen here, so a failed payment request is reported once and never re-sent by
        // this presenter.
        mModel.payment(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String bean) {
                        // Any non-empty text counts as success: "" or null calls paymentFail,
                        // while even one character is passed to paymentSuccess.
                        if (bean != null && bean.length() > 0) {
                            mRootView.paymentSuccess(bean);
                        } else {
                            mRootView.paymentFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors and empty answers both end in paymentFail with no
                        // message.
                        mRootView.paymentFail();
                    }
                });
    }

    /**
     * Code 200 reports the cancel; any other code shows the server's message.
     */
    public void cancelOrderBill(Map<String, Object> params) {
        // Cancelling runs once without retries; the parameter map is forwarded unchanged.
        mModel.cancelOrderBill(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnBaseBean bean) {
                        // Only code 200 confirms the cancel; any other code keeps the bill as it
                        // was from the view's side.
                        if (bean != null && bean.getCode() == 200) {
                            mRootView.cancelSuccess();
                        } else {
                            // The billing answer's text comes from getMsg; a null answer shows the
                            // fixed busy text instead.
                            mRootView.cancelFail(bean == null ? "系统繁忙，请稍后再试..." : bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.cancelFail("系统繁忙，请稍后再试...");
                    }
                });
    }
}
