/*
 * Requests one page of a student's questions, filtered by title, deal result and source, and hands
 * that page to the view. pageNumber and pageSize are strings passed to the model unchanged, so
 * paging is chosen by the caller. Loading shows when the stream is subscribed and hides when it
 * ends, whatever the outcome. Success passes the data bean to loadSuccess, and a refusal or an
 * error ends in loadFailed with no message.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnQuestionContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnQuestionDataBean;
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
 * Loads one page of the student's questions to the head teacher.
 */
@ActivityScope
public class LearnQuestionPresenter extends BasePresenter<LearnQuestionContract.Model, LearnQuestionContract.View> {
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
    public LearnQuestionPresenter(LearnQuestionContract.Model model, LearnQuestionContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, and the four injected helpers are cleared after it.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The page goes to the screen; a refused or failed request reports the failure.
     */
    public void loadFeedback(String studentId, String title, String dealResult, String source, String pageNumber, String pageSize) {
        // retryWhen sits above doOnSubscribe, so a retry resubscribes only the request and
        // showLoading runs once per call. With 3 retries, a request that keeps failing is sent
        // four times before onError. subscribeOn(io) picks the request thread, and the later
        // subscribeOn(mainThread) runs showLoading on the main thread.
        mModel.loadFeedBack(studentId, title, dealResult, source, pageNumber, pageSize).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // mRootView can be null by the time the stream ends, so it is checked before
                    // hiding the indicator.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnQuestionDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnQuestionDataBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // bean.getData() is handed to the view without a null check.
                            mRootView.loadSuccess(bean.getData());
                        } else {
                            // A refusal and an error both call loadFailed with no argument, so the
                            // view cannot tell them apart or show the server's message.
                            mRootView.loadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached only after the retries are used up. Overriding without super
                        // means the base class's onError does not run.
                        mRootView.loadFailed();
                    }
                });
    }
}
