/*
 * Drives a live detail screen with three model requests. getLiveDetail loads the detail under a
 * loading indicator. getLiveTeacherInfo loads teacher info without any indicator.
 * saveLiveVedioRecord sends a viewing record and ignores the reply. The first two retry on errors,
 * deliver on the main thread and report failures through getError. All three requests are disposed
 * with the view's lifecycle.
 */
package com.ixlavia.live.mvp.presenter;

import android.app.Application;

import com.ixlavia.live.mvp.contract.LiveDetailContract;
import com.ixlavia.live.mvp.model.bean.LiveDetailBean;
import com.ixlavia.live.mvp.model.bean.LiveHostBaseBean;
import com.ixlavia.live.mvp.model.bean.LiveTeacherInfoBean;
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
 * 直播详情：详情、老师信息、观看记录
 */
@ActivityScope
public class LiveDetailPresenter extends BasePresenter<LiveDetailContract.Model, LiveDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LiveDetailPresenter(LiveDetailContract.Model model, LiveDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected fields are cleared, so the presenter keeps
        // none of them after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getLiveDetail(String userId, String liveId) {
        // The io subscribeOn runs the request off the main thread. The later mainThread
        // subscribeOn puts doOnSubscribe, and with it showLoading, on the UI thread. Because
        // retries resubscribe only the part above retryWhen, the indicator shows once per call.
        mModel.getLiveDetail(userId, liveId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LiveHostBaseBean<LiveDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LiveHostBaseBean<LiveDetailBean> hostBaseBean) {
                        // This is the only check in the file that also requires non-null data.
                        // Example: success true with null data shows the message, then calls
                        // getError.
                        if (hostBaseBean != null && hostBaseBean.isSuccess() && hostBaseBean.getData() != null) {
                            mRootView.addData(hostBaseBean.getData());
                        } else {
                            if (hostBaseBean != null)
                                mRootView.showMessage(hostBaseBean.getMessage());
                            mRootView.getError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getError();
                    }
                });
    }

    public void getLiveTeacherInfo(String userId, String courseId) {
        // There is no loading indicator or doFinally here, but the call still retries and still
        // ends in getError on failure, so a teacher-info failure and a detail failure reach the
        // same view callback.
        mModel.getLiveTeacherInfo(userId, courseId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LiveHostBaseBean<LiveTeacherInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LiveHostBaseBean<LiveTeacherInfoBean> hostBaseBean) {
                        // Only the success flag is checked, so getLiveTeacherInfoDone may receive
                        // null data.
                        if (hostBaseBean != null && hostBaseBean.isSuccess()) {
                            mRootView.getLiveTeacherInfoDone(hostBaseBean.getData());
                        } else {
                            if (hostBaseBean != null)
                                mRootView.showMessage(hostBaseBean.getMessage());
                            mRootView.getError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getError();
                    }
                });
    }

    /**
     * 保存观看记录，结果不影响界面
     */
    public void saveLiveVedioRecord(String userId, String liveId, String client, String type) {
        // This call has no retry and no loading indicator. onError is not overridden, so a failed
        // save goes only to the error handler, and the view is not told about it.
        mModel.saveLiveVedioRecord(userId, liveId, client, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LiveHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(LiveHostBaseBean hostBaseBean) {

                    }
                });
    }
}
