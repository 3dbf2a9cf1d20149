/*
 * Backs the post detail screen. Three reads fill it: the post, pages of comments and the like
 * list. Each read runs on an io thread with retries and delivers to its own add or error callback.
 * Writes cover sending and deleting comments, liking, unliking and following; these are not
 * retried. The two comment writes show a loading indicator for the length of the call. The like
 * and follow calls instead echo the id back so the view can update that one item. Every
 * subscription is tied to the view's lifecycle.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsWeiboDetailContract;
import com.ixlavia.community.mvp.model.bean.SnsCommentDataBean;
import com.ixlavia.community.mvp.model.bean.SnsDiggDataBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsNewWeiboBean;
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
 * 分享详情: the post with its comments and likes; sends and deletes comments, likes and follows.
 */
@ActivityScope
public class SnsWeiboDetailPresenter extends BasePresenter<SnsWeiboDetailContract.Model, SnsWeiboDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SnsWeiboDetailPresenter(SnsWeiboDetailContract.Model model, SnsWeiboDetailContract.View rootView) {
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

    public void getShareDetail(String feedId) {
        // Loads the post once by feedId, retrying up to 3 times, 2 seconds apart; the result goes
        // to addDetail, and any failure goes to getDetailError.
        mModel.getShareDetail(feedId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsNewWeiboBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsNewWeiboBean> bean) {
                        if (bean != null && bean.isSuccess())
                            mRootView.addDetail(bean.getData());
                        else
                            mRootView.getDetailError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getDetailError();
                    }
                });
    }

    public void getCommentList(String feedId, int page) {
        // Comments are paged; the whole page object goes to addCommentData, and the view decides
        // how to merge it.
        mModel.getCommentList(feedId, page).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsCommentDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsCommentDataBean> bean) {
                        if (bean != null && bean.isSuccess())
                            mRootView.addCommentData(bean.getData());
                        else
                            mRootView.getCommentError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getCommentError();
                    }
                });
    }

    public void getDiggList(String feedId) {
        mModel.getDiggList(feedId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsDiggDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsDiggDataBean> bean) {
                        // Only the inner list is passed on; a successful response with no data
                        // yields null instead of an error.
                        if (bean != null && bean.isSuccess())
                            mRootView.addDiggList(bean.getData() == null ? null : bean.getData().getList());
                        else
                            mRootView.getDiggListError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getDiggListError();
                    }
                });
    }

    public void sendComment(String feedId, String content) {
        // The first subscribeOn keeps the request on an io thread. The second one applies to
        // doOnSubscribe above it, so showLoading runs on the main thread when subscription starts.
        mModel.sendComment(feedId, content).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean>(mErrorHandler) {
                    // No retry wraps this write, so a failed send is reported once through
                    // commentFail.
                    @Override
                    public void onNext(SnsNewHostBaseBean bean) {
                        if (bean != null && bean.isSuccess())
                            mRootView.commentSuccess();
                        else
                            mRootView.commentFail();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.commentFail();
                    }
                });
    }

    public void deleteComment(String commentId, String uid, String feedId) {
        // The same threading as sendComment: the request runs on io, showLoading runs on the main
        // thread, and hideLoading runs in doFinally.
        mModel.deleteComment(commentId, uid, feedId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean bean) {
                        // The view only learns success or failure; which comment was removed must
                        // be tracked by the caller.
                        if (bean != null && bean.isSuccess())
                            mRootView.deleteSuccess();
                        else
                            mRootView.deleteFail();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.deleteFail();
                    }
                });
    }

    public void addDigg(String feedId) {
        // There is no retry and no loading indicator. feedId is captured by the subscriber so
        // addDiggSuccess can tell the view which post to update.
        mModel.addDigg(feedId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean bean) {
                        // A failed response passes the server's message; a missing body gives the
                        // fixed failure text, and a thrown error gives the network text.
                        if (bean != null && bean.isSuccess())
                            mRootView.addDiggSuccess(feedId);
                        else
                            mRootView.addDiggfail(bean == null ? "操作失败" : bean.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.addDiggfail("网络异常");
                    }
                });
    }

    public void cancelDigg(String feedId) {
        // This mirrors addDigg and passes feedId back through cancelDiggSuccess or a message
        // through cancelDiggfail.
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
        // The followed uid is echoed to addFollowSuccess so the view can update every item by that
        // author.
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
                        mRootView.addFollowfail("网络异常");
                    }
                });
    }
}
