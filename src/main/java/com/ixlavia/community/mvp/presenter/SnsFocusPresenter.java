/*
 * Backs a fragment-scoped focus screen: a paged feed, a strip of course groups, and like and
 * follow toggles. Each method makes one model call on an IO thread, delivers on the main thread
 * bound to the view's lifecycle, and maps the wrapper to a view callback. The two loads retry
 * failed requests, while the four toggles make a single attempt. The presenter keeps no state
 * between calls, so the view tracks which posts are liked and which users are followed and updates
 * them from the success callbacks.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsFocusContract;
import com.ixlavia.community.mvp.model.bean.SnsCourseGroupBean;
import com.ixlavia.community.mvp.model.bean.SnsFocusBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 关注: the followed feed with the course-group strip, likes and follows. A like or follow hands the
 * view the id it was made for, a failure the server's message.
 */
@FragmentScope
public class SnsFocusPresenter extends BasePresenter<SnsFocusContract.Model, SnsFocusContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SnsFocusPresenter(SnsFocusContract.Model model, SnsFocusContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and clears the injected references this presenter held.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * page goes to the model untouched; counting pages and placing the loaded items are left to
     * the caller and the view's addData.
     */
    public void getFocusData(int page) {
        // RetryWithDelay(3, 2) retries only errors, up to three more times two seconds apart, so
        // the view hears of a lasting network failure after four attempts.
        mModel.getFocusData(page).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsFocusBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsFocusBean> bean) {
                        // A null or unsuccessful reply and an error after the last retry both end
                        // in getError, so the view cannot tell them apart.
                        if (bean != null && bean.isSuccess())
                            mRootView.addData(bean.getData());
                        else
                            mRootView.getError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getError();
                    }
                });
    }

    public void getCourseGroupList(String phone, String isHome) {
        // Same phone and isHome call as SnsCourseGroupPresenter makes, but here failures stay
        // quiet. An unsuccessful reply is dropped, and because onError is not overridden an error
        // reaches only RxErrorHandler, so the view is not called at all.
        mModel.getCourseGroupList(phone, isHome).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<List<SnsCourseGroupBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<List<SnsCourseGroupBean>> bean) {
                        if (bean != null && bean.isSuccess())
                            mRootView.getCourseGroupListDone(bean.getData());
                    }
                });
    }

    public void addDigg(String feedId) {
        // No retryWhen, so a failed like is reported once, at once. The subscriber captures
        // feedId, so with several likes in flight each success names its own post, in the order
        // the replies arrive.
        mModel.addDigg(feedId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean bean) {
                        // The raw wrapper is enough because only success and message are read. A
                        // null reply gives the fixed text 操作失败; otherwise the server's message is
                        // passed on.
                        if (bean != null && bean.isSuccess())
                            mRootView.addDiggSuccess(feedId);
                        else
                            mRootView.addDiggfail(bean == null ? "操作失败" : bean.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A transport error gives the fixed text 网络异常 after RxErrorHandler has
                        // seen the throwable.
                        mRootView.addDiggfail("网络异常");
                    }
                });
    }

    public void cancelDigg(String feedId) {
        // Mirrors addDigg: a single attempt, the captured feedId on success, and the server's
        // message, 操作失败 or 网络异常 on failure.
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
        // Same pattern keyed by uid: a single attempt, and the captured uid returns to the view so
        // it can mark every row by that author.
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

    public void cancelFollow(String uid) {
        // Mirrors addFollow with the cancel callbacks and the same three failure texts.
        mModel.cancelFollow(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean bean) {
                        if (bean != null && bean.isSuccess())
                            mRootView.cancelFollowSuccess(uid);
                        else
                            mRootView.cancelFollowfail(bean == null ? "操作失败" : bean.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.cancelFollowfail("网络异常");
                    }
                });
    }
}
