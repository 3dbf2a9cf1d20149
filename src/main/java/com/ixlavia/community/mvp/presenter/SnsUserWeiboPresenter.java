/*
 * Loads one page of a user's shared posts for the view. getUserShare requests the page on an io
 * thread, retries on failure and delivers on the main thread while the view is alive. Success data
 * goes to addData. A failed response and a network error both end in the same getError call, with
 * no message. onDestroy releases the injected helpers after the base cleanup.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsUserWeiboContract;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsUserWeiboBean;
import com.jess.arms.di.scope.FragmentScope;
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
 * 用户分享: the user's posts page by page.
 */
@FragmentScope
public class SnsUserWeiboPresenter extends BasePresenter<SnsUserWeiboContract.Model, SnsUserWeiboContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SnsUserWeiboPresenter(SnsUserWeiboContract.Model model, SnsUserWeiboContract.View rootView) {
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
     * The uid and page go to the model as given. Up to 3 retries, 2 seconds apart, run before the
     * error path is reached.
     */
    public void getUserShare(String uid, int page) {
        mModel.getUserShare(uid, page).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsUserWeiboBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsUserWeiboBean> bean) {
                        // The view cannot tell a rejected response from a network failure here,
                        // because both branches call the same getError.
                        if (bean != null && bean.isSuccess())
                            mRootView.addData(bean.getData());
                        else
                            mRootView.getError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The throwable is reported to mErrorHandler before the view is told.
                        super.onError(t);
                        mRootView.getError();
                    }
                });
    }
}
