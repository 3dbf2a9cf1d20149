/*
 * Requests a group's file list for a given user, status and search keyword, and delivers either
 * the list or an error text to the view. The single request runs on an io thread with retries,
 * then returns to the main thread bound to the view's lifecycle. Failures of every kind become a
 * getError call carrying a message. onDestroy releases the injected helpers after the base
 * teardown.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.ixlavia.im.mvp.contract.IMGroupFileContract;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.IMFileBean;
import com.jess.arms.di.scope.ActivityScope;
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
 * Loads the group's files, filtered by a search word, for IMGroupFileContract.View.
 */
@ActivityScope
public class IMGroupFilePresenter extends BasePresenter<IMGroupFileContract.Model, IMGroupFileContract.View> {
    /**
     * Given to the subscriber, but onError is overridden below, so failed requests are reported
     * through the view instead.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public IMGroupFilePresenter(IMGroupFileContract.Model model, IMGroupFileContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false; //如果要使用eventbus请将此方法返回true
    }

    @Override
    public void onDestroy() {
        // Base teardown happens before the injected fields are nulled.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * All four arguments are forwarded unchanged. Whatever an empty or null keyword means is
     * decided by the model, not here.
     */
    public void getFileList(String groupId, String userId, String status, String keyword) {
        // io is where the request runs, since that subscribeOn is nearest the source.
        // RetryWithDelay(3, 2) allows up to three resubscriptions two seconds apart before giving
        // up. observeOn puts onNext and onError on the main thread, and the lifecycle binding
        // stops them after the view is destroyed.
        mModel.getFileList(groupId, userId, status, keyword)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMHostBaseBean<List<IMFileBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(IMHostBaseBean<List<IMFileBean>> basebean) {
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.addFileList(basebean.getContent());
                        } else {
                            // With a null body there is no server message, so the fixed busy text
                            // is shown; otherwise the server's message is passed through.
                            mRootView.getError(basebean == null ? "系统繁忙，请稍后重试......" : basebean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.getError("系统繁忙，请稍后重试......");
                    }
                });
    }

}
