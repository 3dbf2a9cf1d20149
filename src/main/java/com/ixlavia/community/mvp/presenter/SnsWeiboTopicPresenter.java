/*
 * Backs the topic screen: a paged list of posts under a topic name, plus like, unlike and follow
 * actions on those posts. The list load runs on an io thread with retries and reports to addData
 * or getDataError. The three actions are single attempts. Each passes its id (feedId or uid) back
 * on success, or a message on failure, so the view can update just the affected item. All
 * subscriptions are bound to the view's lifecycle.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsWeiboTopicContract;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsTopicListBean;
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
 * 话题: the topic's posts, with likes and follows (the view is handed the id).
 */
@ActivityScope
public class SnsWeiboTopicPresenter extends BasePresenter<SnsWeiboTopicContract.Model, SnsWeiboTopicContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SnsWeiboTopicPresenter(SnsWeiboTopicContract.Model model, SnsWeiboTopicContract.View rootView) {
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
     * Note the argument order: page comes first, then topicName. Both are passed to the model
     * unchanged.
     */
    public void getTopicList(int page, String topicName) {
        mModel.getTopicList(page, topicName).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsTopicListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsTopicListBean> bean) {
                        // Any non-success response and any network error both end in getDataError,
                        // with no message.
                        if (bean != null && bean.isSuccess())
                            mRootView.addData(bean.getData());
                        else
                            mRootView.getDataError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getDataError();
                    }
                });
    }

    public void addDigg(String feedId) {
        // This is not retried. On success feedId goes back to the view; a failed response sends
        // the server's message, and a missing body sends the fixed failure text.
        mModel.addDigg(feedId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean bean) {
                        if (bean != null && bean.isSuccess())
                            mRootView.addDiggSuccess(feedId);
                        else
                            mRootView.addDiggfail(bean == null ? "操作失败" : bean.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The throwable goes to mErrorHandler first; the view then gets the fixed
                        // network-error text.
                        mRootView.addDiggfail("网络异常");
                    }
                });
    }

    public void cancelDigg(String feedId) {
        // Same flow as addDigg, reporting through cancelDiggSuccess or cancelDiggfail.
        mModel.cancelDigg(feedId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean bean) {
                        if (bean != null && bean.isSuccess())
                            mRootView.cancelDiggSuccess(feedId);
                        else
                            mRootView.cancelDiggfail(bean == null ? "操作失败" : bean.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.cancelDiggfail("网络异常");
                    }
                });
    }

    public void addFollow(String uid) {
        // On success the uid is echoed back so the view can mark every post by that user as
        // followed.
        mModel.addFollow(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean bean) {
                        if (bean != null && bean.isSuccess())
                            mRootView.addFollowSuccess(uid);
                        else
                            mRootView.addFollowfail(bean == null ? "操作失败" : bean.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error is reported to mErrorHandler before the view gets the
                        // network-error text.
                        mRootView.addFollowfail("网络异常");
                    }
                });
    }
}
