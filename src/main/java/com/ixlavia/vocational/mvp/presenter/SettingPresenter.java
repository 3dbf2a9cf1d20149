/*
 * Runs the settings screen's update check: the model's request goes out on an IO thread, the view
 * shows a loading state while it runs, and the reply becomes either an UpdateAppBean for the view
 * or a no-update signal. The request is bound to the view's lifecycle, so it stops when the view
 * goes away.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.ixlavia.vocational.mvp.contract.SettingContract;
import com.ixlavia.vocational.mvp.model.bean.VersionBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.vector.update_app.UpdateAppBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the settings: the update check.
 */
@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected helpers together with the screen; checkUpdate hands mErrorHandler to
        // its subscriber, so it must not be called after this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void checkUpdate(String appCode, String version) {
        // A failed request is retried up to 3 times, 2 seconds apart. showLoading sits below
        // retryWhen, so it runs once per call and not once per retry. The second subscribeOn makes
        // it run on the main thread.
        mModel.checkUpdate(appCode, version)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally hides the loading state on success, on error and on disposal
                    // alike.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VersionBean>(mErrorHandler) {
                    // Any difference in the version string counts as an update: app 1.2.0 with
                    // server 1.3.0 gives checkUpdateSuccess. Equal strings, or a reply missing the
                    // name or URL, give noUpdateSuccess. Errors reach only the global
                    // RxErrorHandler, so the view then gets neither callback.
                    @Override
                    public void onNext(VersionBean bean) {
                        // 应用商店的版本与当前版本不同即有更新
                        if (bean != null && !TextUtils.isEmpty(bean.getVersionName())
                                && !TextUtils.isEmpty(bean.getUrl())
                                && !bean.getVersionName().equals(version)) {
                            // The update flag is set to the literal "Yes" before the version, APK
                            // URL, log and size are copied from the reply.
                            UpdateAppBean updateAppBean = new UpdateAppBean();
                            updateAppBean.setUpdate("Yes");
                            updateAppBean.setNewVersion(bean.getVersionName());
                            updateAppBean.setApkFileUrl(bean.getUrl());
                            updateAppBean.setUpdateLog(bean.getContent());
                            updateAppBean.setTargetSize(bean.getSize());
                            // Only the string "1" makes the update forced; a null or any other
                            // isForce value gives false without needing a null check.
                            updateAppBean.setConstraint("1".equals(bean.getIsForce()));
                            mRootView.checkUpdateSuccess(updateAppBean);
                        } else {
                            mRootView.noUpdateSuccess();
                        }
                    }
                });
    }

    /**
     * False tells the base presenter not to register this object with the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
