/*
 * Drives the activity detail screen through four server calls made via the injected model.
 * activeDetail loads the content with retries and a loading indicator; activeFinish records
 * completion with neither a loading indicator nor a retry; joinGroup and joinLiveGroup both go
 * through the private join, which differs only in which view callback it fires on success. Every
 * subscription is bound to the view's lifecycle, and onDestroy drops the injected helpers after
 * the base teardown.
 */
package com.ixlavia.active.mvp.presenter;

import android.app.Application;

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

import com.ixlavia.active.mvp.contract.ActiveDetailsContract;
import com.ixlavia.active.mvp.model.bean.ActiveDetailBean;
import com.ixlavia.active.mvp.model.bean.ActiveDetailBody;
import com.ixlavia.active.mvp.model.bean.ActiveFinishBean;
import com.ixlavia.active.mvp.model.bean.ActiveJoinGroupBean;
import com.ixlavia.active.mvp.model.bean.ActiveJoinGroupBody;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

/**
 * Loads an activity's detail, records that the student took part, and asks whether the student
 * may join the activity's group or live group.
 */
@ActivityScope
public class ActiveDetailsPresenter extends BasePresenter<ActiveDetailsContract.Model, ActiveDetailsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ActiveDetailsPresenter(ActiveDetailsContract.Model model, ActiveDetailsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * msgId, IMId and type go to the model unchanged; the detail content reaches activeDetailDone
     * only on a successful answer.
     */
    public void activeDetail(String msgId, String IMId, int type) {
        // retryWhen sits above doOnSubscribe, so a retry resubscribes only the request: up to
        // three extra attempts two seconds apart, with showLoading fired once on the main thread
        // because of the second subscribeOn below it.
        mModel.activeDetail(msgId, IMId, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides the indicator after success, error or disposal; the null check skips
                    // it when mRootView is already null.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ActiveDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(ActiveDetailBean bean) {
                        // A null answer or success false takes the same path as a network failure,
                        // so the view sees showError either way.
                        if (bean != null && bean.isSuccess()) {
                            mRootView.activeDetailDone(bean.getContent());
                        } else {
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures left after the retries go to showError; super.onError is not
                        // called, so the base subscriber's handling of the throwable is skipped.
                        mRootView.showError();
                    }
                });
    }

    /**
     * Fire and forget: the screen goes on whether or not the server took it.
     */
    public void activeFinish(ActiveDetailBody body) {
        // There is no onError override here, so a failure is left to ErrorHandleSubscriber's own
        // onError rather than the view, and the screen stays as it was.
        mModel.activeFinish(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ActiveFinishBean>(mErrorHandler) {
                    @Override
                    public void onNext(ActiveFinishBean bean) {
                        // Only a successful answer calls activeFinishDone; success false is
                        // dropped silently and its message is not shown.
                        if (bean != null && bean.isSuccess()) {
                            mRootView.activeFinishDone();
                        }
                    }
                });
    }

    /**
     * Sends an ActiveJoinGroupBody and, with live false, reports success through joinGroupDone.
     */
    public void joinGroup(ActiveJoinGroupBody body) {
        join(mModel.joinGroup(body), false);
    }

    /**
     * Sends the detail body rather than a join body and, with live true, reports success through
     * joinLiveGroupDone.
     */
    public void joinLiveGroup(ActiveDetailBody body) {
        join(mModel.joinLiveGroup(body), true);
    }

    /**
     * When the server lets the student in, the screen opens the group chat; otherwise its message
     * is shown.
     */
    private void join(Observable<ActiveJoinGroupBean> observable, boolean live) {
        // Unlike activeDetail there is no retryWhen, so a single failed request ends the call;
        // doFinally still hides the loading indicator on error or disposal.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ActiveJoinGroupBean>(mErrorHandler) {
                    // Network errors never reach onNext and there is no onError override, so for
                    // them the view gets no message from here.
                    @Override
                    public void onNext(ActiveJoinGroupBean bean) {
                        // The live flag captured from the caller picks the callback: true calls
                        // joinLiveGroupDone, false calls joinGroupDone.
                        if (bean != null && bean.isSuccess()) {
                            if (live) {
                                mRootView.joinLiveGroupDone();
                            } else {
                                mRootView.joinGroupDone();
                            }
                        } else {
                            // Example: success false with a server message shows that message;
                            // success false with a null message, or a null answer, shows the fixed
                            // busy text instead.
                            mRootView.showMessage(bean != null && bean.getMessage() != null ? bean.getMessage() : "系统繁忙，请稍后再试...");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once this runs no join or detail call should start, since its subscriber would be built
        // with a null mErrorHandler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
