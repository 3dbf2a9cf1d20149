/*
 * Loads the list of students taking part in a live session and hands it to the view. The request
 * runs on an io thread with retries and a loading indicator. The answer is checked on the main
 * thread and is disposed with the view's lifecycle. Success hands the list to addData; a failed
 * RESULT or a request error ends in getError.
 */
package com.ixlavia.live.mvp.presenter;

import android.app.Application;

import com.ixlavia.live.mvp.contract.LiveNumberContract;
import com.ixlavia.live.mvp.model.bean.LiveStudyNumberAllBean;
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
 * 参与辅导的同学
 */
@ActivityScope
public class LiveNumberPresenter extends BasePresenter<LiveNumberContract.Model, LiveNumberContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LiveNumberPresenter(LiveNumberContract.Model model, LiveNumberContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown, so nothing stays reachable from
        // the destroyed presenter.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getNumberList(String liveId) {
        // The second subscribeOn runs doOnSubscribe on the main thread, while the first one keeps
        // the request on io. The indicator sits below retryWhen, so it shows once even across
        // three retries.
        mModel.getNumberList(liveId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LiveStudyNumberAllBean>(mErrorHandler) {
                    @Override
                    public void onNext(LiveStudyNumberAllBean numberAllBean) {
                        // Success means RESULT is "0". Example: RESULT "1" with MSG "x" shows "x"
                        // and then calls getError. A success with a null list still reaches
                        // addData.
                        if (numberAllBean != null && numberAllBean.isSuccess()) {
                            mRootView.addData(numberAllBean.getList());
                        } else {
                            if (numberAllBean != null)
                                mRootView.showMessage(numberAllBean.getMsg());
                            mRootView.getError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler sees the throwable first. getError follows, so the
                        // view gets the same callback as for a failed RESULT.
                        super.onError(t);
                        mRootView.getError();
                    }
                });
    }
}
