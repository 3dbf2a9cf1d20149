/*
 * Sends the company and region chosen after registering, turns a region string into a city code
 * reply for the view, and reports a duration without waiting for an answer. The first two requests
 * show the loading indicator on the main thread and run on IO with retries. Both treat status 1 as
 * success and hand any other status's message to the view. The duration report is held only until
 * the activity is destroyed.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.LoginInitSettingContract;
import com.ixlavia.vocational.mvp.model.bean.CityCodeBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the company and region step after registering.
 */
@ActivityScope
public class LoginInitSettingPresenter extends BasePresenter<LoginInitSettingContract.Model, LoginInitSettingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LoginInitSettingPresenter(LoginInitSettingContract.Model model, LoginInitSettingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void appInfoInit2(String regionId, String regionName, String companyName) {
        // The region id, its name and the company name go out together in one call.
        // appInfoInit2Done is the only success signal, and no reply data is read.
        mModel.appInfoInit2(regionId, regionName, companyName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) decides where this runs, so showLoading is
                    // called on the main thread while the request itself runs on IO.
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides the indicator on success, error or disposal.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean bean) {
                        if (bean != null) {
                            // This server marks success with status 1, not the 200 the learning
                            // screens check.
                            if (bean.getStatus() == 1) {
                                mRootView.appInfoInit2Done();
                            } else {
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    public void regionTransformation(String region) {
        // The region string goes out as given. After an error the call is resubscribed up to three
        // times, two seconds apart.
        mModel.regionTransformation(region)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<CityCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<CityCodeBean> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 1) {
                                // The CityCodeBean is passed to the view without a null check.
                                mRootView.regionTransformationDone(bean.getData());
                            } else {
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Fire and forget: the reply is ignored; bound until DESTROY so the report outlives a
     * finish() right after it.
     */
    public void reportDuration(ReportDurationBody body) {
        // Errors that outlast the three retries still reach the RxErrorHandler; the view is never
        // told either way.
        mModel.reportDuration(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String bean) {

                    }
                });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
