/*
 * Serves an activity-scoped post detail screen. getPostComment loads a page of the post with its
 * comments, with delayed retry. addPostDigg and cancelPostDigg like or unlike the post in a single
 * attempt. postReply sends a reply while a loading indicator is shown. Each request runs on an IO
 * thread, delivers on the main thread and is disposed with the view. For each one, a null reply, a
 * refused reply and an error all reach the same failure callback. The presenter keeps no like
 * state of its own; the view learns each outcome only through these callbacks.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsPostDetailContract;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsPostDataBean;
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
 * 帖子详情: the post with its comments, likes and replies.
 */
@ActivityScope
public class SnsPostDetailPresenter extends BasePresenter<SnsPostDetailContract.Model, SnsPostDetailContract.View> {
    /**
     * Used to build every subscriber here; nulled in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SnsPostDetailPresenter(SnsPostDetailContract.Model model, SnsPostDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down before the injected fields are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getPostComment(String postId, int page) {
        // Up to three retries, two seconds apart; getDataError comes only after the fourth failed
        // attempt.
        mModel.getPostComment(postId, page).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsPostDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsPostDataBean> bean) {
                        // A null reply and a refused reply both map to getDataError.
                        if (bean != null && bean.isSuccess())
                            mRootView.addData(bean.getData());
                        else
                            mRootView.getDataError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler runs first, then the view is told.
                        super.onError(t);
                        mRootView.getDataError();
                    }
                });
    }

    public void addPostDigg(String postId) {
        // A like is sent once with no retry, so one failure goes straight to addPostDiggError.
        mModel.addPostDigg(postId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean bean) {
                        if (bean != null && bean.isSuccess())
                            mRootView.addPostDiggSuccess();
                        else
                            mRootView.addPostDiggError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.addPostDiggError();
                    }
                });
    }

    public void cancelPostDigg(String postId) {
        // Same single-attempt flow as addPostDigg, reporting through the cancel callbacks.
        mModel.cancelPostDigg(postId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean bean) {
                        if (bean != null && bean.isSuccess())
                            mRootView.cancelPostDiggSuccess();
                        else
                            mRootView.cancelPostDiggError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.cancelPostDiggError();
                    }
                });
    }

    public void postReply(String postId, String content, String phone) {
        // The first subscribeOn puts the request on an IO thread. The second one only decides
        // where doOnSubscribe runs, so showLoading is called on the main thread before the request
        // starts. postId, content and phone go to the model unchanged.
        mModel.postReply(postId, content, phone).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal. Disposal by the lifecycle
                    // binding can come as the view is torn down, so mRootView is checked before
                    // hideLoading.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean bean) {
                        // postReplySuccess only on a non-null reply whose isSuccess is true; any
                        // other reply gives postReplyError.
                        if (bean != null && bean.isSuccess())
                            mRootView.postReplySuccess();
                        else
                            mRootView.postReplyError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the error handler, postReplyError is sent as for a refused reply.
                        super.onError(t);
                        mRootView.postReplyError();
                    }
                });
    }
}
