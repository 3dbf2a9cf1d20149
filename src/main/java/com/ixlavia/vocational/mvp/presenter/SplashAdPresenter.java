/*
 * Fetches one company record for the splash screen and answers the view through getCompanyInfoDone
 * on every finished request, with either the data or null. The request runs on an IO thread with
 * retries, is delivered on the main thread and is bound to the view's lifecycle. No loading state
 * is shown on this path.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.SplashAdContract;
import com.ixlavia.vocational.mvp.model.bean.CompanyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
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
 * Presenter for the splash screen: reads the signed-in user's company (logo or banner). A failed
 * request hands null to the view, which then shows the default logo and goes on.
 */
@ActivityScope
public class SplashAdPresenter extends BasePresenter<SplashAdContract.Model, SplashAdContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SplashAdPresenter(SplashAdContract.Model model, SplashAdContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected helpers are released with the screen; getCompanyInfo reads mErrorHandler,
        // so it must not run after this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    public void getCompanyInfo(String companyId) {
        // The request is retried up to 3 times, 2 seconds apart, before the error path runs.
        mModel.getCompanyInfo(companyId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<CompanyInfoBean>>(mErrorHandler) {
                    // A reply whose status is not 1, for example 0, maps to null, and so does a
                    // null reply, exactly as a failed request does.
                    @Override
                    public void onNext(HostBean<CompanyInfoBean> bean) {
                        // main 服务器以 status 1 表示成功; 其它情况视图显示默认 logo
                        if (bean != null && bean.getStatus() == 1) {
                            mRootView.getCompanyInfoDone(bean.getData());
                        } else {
                            mRootView.getCompanyInfoDone(null);
                        }
                    }

                    // super.onError first hands the error to the global RxErrorHandler; the null
                    // call after it means the view is answered after errors too.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getCompanyInfoDone(null);
                    }
                });
    }

    /**
     * False keeps the base presenter from registering this object with the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
