/*
 * Drives a textbook-order confirmation screen through four model calls, each with its own view
 * callback: the student's addresses, the postage for a set of textbooks to one address, creating a
 * paid order, and confirming an order. The two reads retry up to three times, while the two writes
 * have no retryWhen and are sent once. Every call shows the loading indicator on subscribe, hides
 * it when the stream ends, delivers results on the main thread and stops with the view's
 * lifecycle. The presenter keeps no state between calls, so the caller passes in the address id
 * and textbook ids each time and picks createOrder or confirmOrder.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnTextBookFirmOrderContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnAddressGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnPostageBean;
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
 * Confirms a textbook order: the default address, the postage, creating or confirming the order.
 */
@ActivityScope
public class LearnTextBookFirmOrderPresenter extends BasePresenter<LearnTextBookFirmOrderContract.Model, LearnTextBookFirmOrderContract.View> {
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
    public LearnTextBookFirmOrderPresenter(LearnTextBookFirmOrderContract.Model model, LearnTextBookFirmOrderContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then the injected helpers are released.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The address list goes to the screen, which takes the default one.
     */
    public void loadAddress(String studentId) {
        // retryWhen above doOnSubscribe means a failing address query is sent up to four times
        // while showLoading runs only once. The second subscribeOn makes showLoading run on the
        // main thread.
        mModel.loadAddress(studentId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Checked because mRootView can be null by the time the stream ends.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnAddressGsonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnAddressGsonBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // The whole address bean goes to the view without a null check.
                            mRootView.haveAddress(bean.getData());
                        } else {
                            // A null bean gets the fixed busy message, and a refusal shows the
                            // server's message.
                            mRootView.getError(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Replaces the base onError, so after the retries the view gets only the
                        // fixed busy message.
                        mRootView.getError("系统繁忙，请稍后再试...");
                    }
                });
    }

    /**
     * The postage of the books to that address.
     */
    public void getPostage(String studentId, String addressId, String[] textbookIds) {
        // textbookIds is passed to the model unchanged. A postage query is a read, so it retries
        // like loadAddress: for example, three failures followed by a success still reach
        // havePostage, with a single loading cycle.
        mModel.getPostage(studentId, addressId, textbookIds).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnPostageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnPostageBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // Only a non-null bean with isSuccess true passes its postage data on.
                            mRootView.havePostage(bean.getData());
                        } else {
                            mRootView.getError(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Shows the fixed busy message once the retries are used up.
                        mRootView.getError("系统繁忙，请稍后再试...");
                    }
                });
    }

    /**
     * Creates the order; its answer is the pay page, which the screen opens.
     */
    public void createOrder(String studentId, String termId, String addressId, String[] textbookIds) {
        // There is no retryWhen, so a failed creation is never re-sent by this chain and goes
        // straight to onError. Otherwise the threading matches the reads: the request runs on an
        // IO thread, and showLoading and the results run on the main thread.
        mModel.createOrder(studentId, termId, addressId, textbookIds).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // mRootView can be null when the stream ends, so it is checked.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<String>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<String> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // The data is a String that is handed to havePay unchanged.
                            mRootView.havePay(bean.getData());
                        } else {
                            mRootView.getError(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any error shows the fixed busy message through getError.
                        mRootView.getError("系统繁忙，请稍后再试...");
                    }
                });
    }

    /**
     * Confirms the delivery address of an order that needs no payment.
     */
    public void confirmOrder(String studentId, String termId, String addressId, String[] textbookIds) {
        // Takes the same arguments as createOrder, and is also sent only once with no retry.
        mModel.confirmOrder(studentId, termId, addressId, textbookIds).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Checked because mRootView can be null when the stream ends.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean bean) {
                        // The answer is reduced to a boolean, true only for a non-null bean whose
                        // isSuccess is true. The server's message is not passed on.
                        mRootView.isConfirmOrder(bean != null && bean.isSuccess());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors also report false, so the view cannot tell a refusal from a
                        // failure.
                        mRootView.isConfirmOrder(false);
                    }
                });
    }
}
