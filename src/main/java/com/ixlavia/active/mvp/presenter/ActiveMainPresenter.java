/*
 * Loads the activity home for one IM id through the injected model and pushes the result to the
 * fragment's view. loadActive runs the request on an IO thread with retries, shows a loading
 * indicator for its whole run, then calls loadActiveDone with the content. The subscription is
 * tied to the view's lifecycle, and onDestroy releases the injected helpers after the base
 * teardown.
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

import com.ixlavia.active.mvp.contract.ActiveMainContract;
import com.ixlavia.active.mvp.model.bean.ActiveMainBean;
import com.jess.arms.di.scope.FragmentScope;

/**
 * Loads the activity home: the recent activities of the banner and the student's own activities.
 */
@FragmentScope
public class ActiveMainPresenter extends BasePresenter<ActiveMainContract.Model, ActiveMainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ActiveMainPresenter(ActiveMainContract.Model model, ActiveMainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * A failed answer or request shows the error state.
     */
    public void loadActive(String imId) {
        // imId goes to activeNewList unchanged; retryWhen resubscribes only the request, up to
        // three extra attempts two seconds apart, while the second subscribeOn makes showLoading
        // run once on the main thread.
        mModel.activeNewList(imId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal; the null check skips hideLoading when
                    // the view reference has already been cleared.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ActiveMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(ActiveMainBean bean) {
                        // Content reaches the view only when the answer exists and success is
                        // true, and it is passed on as is, even if null.
                        if (bean != null && bean.isSuccess()) {
                            mRootView.loadActiveDone(bean.getContent());
                        } else {
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overridden without super.onError, so the base subscriber's own handling
                        // of the throwable is skipped and only the view's error state appears.
                        mRootView.showError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadActive must not be called after this, since its subscriber would be built with a
        // null mErrorHandler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
