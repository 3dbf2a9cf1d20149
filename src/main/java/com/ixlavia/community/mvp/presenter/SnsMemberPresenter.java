/*
 * Drives one activity-scoped member list and the follow buttons on it. Four loaders fetch a page
 * of SnsMemberDataBean and hand it to addData: followed users, followers, likers of a post and
 * likers of a weibo. getWeibaMemberList fetches a different bean and reports through its own
 * callback. Every loader runs on an IO thread with delayed retry, returns on the main thread and
 * is disposed with the view; a null reply, a refused reply or a final error all call getError.
 * addFollow and cancelFollow make one attempt each. They carry the user id through to the success
 * or failure callback.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsMemberContract;
import com.ixlavia.community.mvp.model.bean.SnsGroupFollowUserDataBean;
import com.ixlavia.community.mvp.model.bean.SnsMemberDataBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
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
 * 成员列表: the five member lists, with follow and unfollow (the view is handed the user's id).
 */
@ActivityScope
public class SnsMemberPresenter extends BasePresenter<SnsMemberContract.Model, SnsMemberContract.View> {
    /**
     * Each subscriber below is constructed with this handler; it is cleared in onDestroy along
     * with the other injected fields.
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
    public SnsMemberPresenter(SnsMemberContract.Model model, SnsMemberContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getFollow(int page) {
        // Retried up to three times, two seconds apart, so getError comes only after four failed
        // attempts. The page number goes straight to the model, which leaves paging to the caller.
        mModel.getFollow(page).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsMemberDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsMemberDataBean> bean) {
                        // Null and refused replies are handled alike, so the view gets getError
                        // for both.
                        if (bean != null && bean.isSuccess())
                            mRootView.addData(bean.getData());
                        else
                            mRootView.getError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler sees the throwable before the view is told.
                        super.onError(t);
                        mRootView.getError();
                    }
                });
    }

    public void getFollower(int page) {
        // Same flow as getFollow with a different model call. addData does not say which of the
        // four loaders sent a page.
        mModel.getFollower(page).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsMemberDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsMemberDataBean> bean) {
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

    public void getPostDiggList(int page, String postId) {
        // postId picks the post whose likers are listed; page and postId reach the model
        // unchanged.
        mModel.getPostDiggList(page, postId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsMemberDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsMemberDataBean> bean) {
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

    public void getWeiboDiggList(int page, String feedId) {
        // feedId picks the weibo whose likers are listed; the retry and failure handling match the
        // other loaders.
        mModel.getWeiboDiggList(page, feedId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsMemberDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsMemberDataBean> bean) {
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

    public void getWeibaMemberList(int page, String classId) {
        // classId is passed to the model as given. This loader returns SnsGroupFollowUserDataBean,
        // so its data goes to getWeibaMemberListDone rather than addData.
        mModel.getWeibaMemberList(page, classId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsGroupFollowUserDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsGroupFollowUserDataBean> bean) {
                        if (bean != null && bean.isSuccess())
                            mRootView.getWeibaMemberListDone(bean.getData());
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

    public void addFollow(String uid) {
        // No retryWhen here, so a single failure is final and reaches addFollowfail at once.
        mModel.addFollow(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean bean) {
                        // uid is captured by the subscriber, so both outcomes name the user this
                        // request was for, even with several follow requests in flight.
                        if (bean != null && bean.isSuccess())
                            mRootView.addFollowSuccess(uid);
                        else
                            mRootView.addFollowfail(uid);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the error handler runs, the view still gets addFollowfail for that
                        // uid.
                        super.onError(t);
                        mRootView.addFollowfail(uid);
                    }
                });
    }

    public void cancelFollow(String uid) {
        // Mirrors addFollow: one attempt, with uid carried to cancelFollowSuccess or
        // cancelFollowfail.
        mModel.cancelFollow(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean bean) {
                        if (bean != null && bean.isSuccess())
                            mRootView.cancelFollowSuccess(uid);
                        else
                            mRootView.cancelFollowfail(uid);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.cancelFollowfail(uid);
                    }
                });
    }
}
