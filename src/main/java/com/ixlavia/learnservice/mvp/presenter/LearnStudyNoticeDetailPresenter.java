/*
 * Loads one study notice for a student and, in a separate call, sends the notice's read status to
 * the server. getStudyNoticeDetail follows the usual path: loading shown on subscribe, the request
 * run on an IO thread with up to three retries, the result delivered on the main thread, the
 * indicator hidden at the end, and the stream bound to the view's lifecycle. recordMessage sends
 * its request with no loading indicator and no retry, and neither its answer nor its failure
 * reaches the view. Nothing here orders the two calls, so the caller decides when the read status
 * is sent.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnStudyNoticeDetailContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyNoticeContentBean;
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
 * Loads one study notice and records it as read.
 */
@ActivityScope
public class LearnStudyNoticeDetailPresenter extends BasePresenter<LearnStudyNoticeDetailContract.Model, LearnStudyNoticeDetailContract.View> {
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
    public LearnStudyNoticeDetailPresenter(LearnStudyNoticeDetailContract.Model model, LearnStudyNoticeDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, and the injected helpers are cleared after it.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The notice goes to the screen; a refused or failed request shows the error state.
     */
    public void getStudyNoticeDetail(String id, String studentId) {
        // Note the argument order: the notice id comes before the student id. retryWhen is above
        // doOnSubscribe, so showLoading runs once while a failing request is sent up to four
        // times. The second subscribeOn puts showLoading on the main thread.
        mModel.getStudyNoticeDetail(id, studentId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // mRootView can be null when the stream ends, so it is checked.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnStudyNoticeContentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnStudyNoticeContentBean> bean) {
                        // Only a non-null, successful bean passes its data on. A refusal calls
                        // getError with no message, just as an error does.
                        if (bean != null && bean.isSuccess()) {
                            mRootView.addData(bean.getData());
                        } else {
                            mRootView.getError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached after the retries are used up. It replaces the base onError, so
                        // the view shows its error state without a message.
                        mRootView.getError();
                    }
                });
    }

    /**
     * Records the notice as read; its answer changes nothing on screen.
     */
    public void recordMessage(String userId, String messageId, String status) {
        // There is no doOnSubscribe or doFinally, so this request never touches the loading
        // indicator. There is no retryWhen either, so the status is sent once, and the status
        // string is passed to the model unchanged.
        mModel.recordMessage(userId, messageId, status).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBean>(mErrorHandler) {
                    // The bean is not read, whatever the server answers.
                    @Override
                    public void onNext(LearnHostBean bean) {

                    }

                    // Overrides onError without super, so a failure is neither shown nor passed to
                    // the base class handling.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }
}
