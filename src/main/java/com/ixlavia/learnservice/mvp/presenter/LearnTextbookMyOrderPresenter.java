/*
 * Loads a student's textbook orders into a list and confirms receipt of one delivery, for a
 * fragment-scoped screen. Both calls show the loading indicator on subscribe, run the request on
 * an IO thread, hide the indicator when the stream ends and stop with the view's lifecycle.
 * Loading the list retries up to three times, while the receipt confirmation is sent once. Each
 * call has its own error callback that carries a message: the server's on refusal, or the fixed
 * busy text on a null bean or an error.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnTextbookMyOrderContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookMyOrderBean;
import com.jess.arms.di.scope.FragmentScope;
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
 * Loads the textbook orders and confirms the receipt of a delivery.
 */
@FragmentScope
public class LearnTextbookMyOrderPresenter extends BasePresenter<LearnTextbookMyOrderContract.Model, LearnTextbookMyOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger supplies the model and view for the fragment scope, and BasePresenter keeps them as
     * mModel and mRootView.
     */
    @Inject
    public LearnTextbookMyOrderPresenter(LearnTextbookMyOrderContract.Model model, LearnTextbookMyOrderContract.View rootView) {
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
     * The orders go to the list; a refused answer shows the server's message.
     */
    public void queryTextbookOrderList(String studentId) {
        // retryWhen above doOnSubscribe means a failing query is sent up to four times while
        // showLoading runs once. The second subscribeOn puts showLoading on the main thread.
        mModel.queryTextbookOrderList(studentId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Checked because mRootView can be null when the stream ends.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnTextbookMyOrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnTextbookMyOrderBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // The order list is taken out of the data bean. When the data bean is
                            // null, the view gets null rather than an empty list.
                            mRootView.addTextbookOrderList(bean.getData() == null ? null : bean.getData().getOrderList());
                        } else {
                            // A null bean gets the fixed busy message, and a refusal shows the
                            // server's message.
                            mRootView.loadOrderListError(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached after the retries fail, and replaces the base onError with the
                        // fixed busy message.
                        mRootView.loadOrderListError("系统繁忙，请稍后再试...");
                    }
                });
    }

    /**
     * Confirms that the delivery arrived.
     */
    public void checkGetBook(String studentId, String distributeId) {
        // There is no retryWhen, so the confirmation is sent once and a failure goes straight to
        // onError.
        mModel.checkGetBook(studentId, distributeId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // mRootView can be null when the stream ends, so it is checked.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<Object> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // Success carries no data, so only isSuccess decides which callback
                            // runs.
                            mRootView.checkGetBookSuccess();
                        } else {
                            mRootView.checkGetBookError(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overrides onError without super, so errors show only the fixed busy
                        // message through checkGetBookError.
                        mRootView.checkGetBookError("系统繁忙，请稍后再试...");
                    }
                });
    }
}
