/*
 * Loads one page of live entries for a user and passes the outcome to the view. The request runs
 * on an io thread and is retried on errors, a loading indicator surrounds it, and results arrive
 * on the main thread bound to the view's lifecycle. A successful wrapper goes to addData. A failed
 * wrapper or a request error ends in getError.
 */
package com.ixlavia.live.mvp.presenter;

import android.app.Application;

import com.ixlavia.live.mvp.contract.LiveActionContract;
import com.ixlavia.live.mvp.model.bean.LiveActionDataBean;
import com.ixlavia.live.mvp.model.bean.LiveHostBaseBean;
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
 * 本学期直播列表
 */
@ActivityScope
public class LiveActionPresenter extends BasePresenter<LiveActionContract.Model, LiveActionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LiveActionPresenter(LiveActionContract.Model model, LiveActionContract.View rootView) {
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
     * 获取直播列表，type "1" 为本学期直播
     */
    public void getLiveList(String userId, String type, int pageNum) {
        // subscribeOn(io) puts the model call on an io thread. The later subscribeOn(mainThread)
        // makes the doOnSubscribe above it run on the main thread, so showLoading touches the view
        // there.
        mModel.getLiveList(userId, type, pageNum).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LiveHostBaseBean<LiveActionDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LiveHostBaseBean<LiveActionDataBean> hostBaseBean) {
                        // Only the success flag is checked here, so a successful response whose
                        // data is null still goes to addData.
                        if (hostBaseBean != null && hostBaseBean.isSuccess()) {
                            mRootView.addData(hostBaseBean.getData());
                        } else {
                            if (hostBaseBean != null)
                                mRootView.showMessage(hostBaseBean.getMessage());
                            mRootView.getError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The parent passes the throwable to RxErrorHandler first; getError then
                        // gives the view one callback for both kinds of failure.
                        super.onError(t);
                        mRootView.getError();
                    }
                });
    }
}
