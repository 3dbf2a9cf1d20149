/*
 * Fetches a student's textbook data in one request and splits it for the view into the term list
 * and the count of unfinished orders. The request runs on an IO thread with up to three retries,
 * the loading indicator shows once and hides when the stream ends, and results arrive on the main
 * thread until the view's lifecycle ends. A refusal shows the server's message, and a null bean or
 * a failure shows the fixed busy message.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnTextbookListContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookAllBean;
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
 * Loads the textbook terms and the count of unfinished orders.
 */
@ActivityScope
public class LearnTextbookListPresenter extends BasePresenter<LearnTextbookListContract.Model, LearnTextbookListContract.View> {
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
    public LearnTextbookListPresenter(LearnTextbookListContract.Model model, LearnTextbookListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then the helper fields are cleared.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The terms go to the screen with the unfinished-order count; a refused answer shows the server's message.
     */
    public void queryTextbookList(String studentId) {
        // Because retryWhen sits above doOnSubscribe, a failing query is sent up to four times but
        // showLoading runs once. The second subscribeOn places showLoading on the main thread.
        mModel.queryTextbookList(studentId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // mRootView is checked since it can be null when the stream ends.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnTextbookAllBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnTextbookAllBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // A successful answer with no data bean still reaches onLoadSuccess,
                            // as a null term list and a count of 0. Otherwise both values are read
                            // from the same data bean.
                            mRootView.onLoadSuccess(bean.getData() == null ? null : bean.getData().getTermList(),
                                bean.getData() == null ? 0 : bean.getData().getUnfinishedOrder());
                        } else {
                            // A null bean gets the fixed busy message, and a refusal shows
                            // bean.getMessage().
                            mRootView.getError(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Replaces the base onError, so after the retries only the fixed busy
                        // message is shown.
                        mRootView.getError("系统繁忙，请稍后再试...");
                    }
                });
    }
}
