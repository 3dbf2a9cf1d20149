/*
 * Fetches the advertisements for one ad position and passes their data to the view through
 * getAdDone. The request subscribes on an IO thread with up to three retries two seconds apart, is
 * delivered on the main thread and is disposed with the view's lifecycle, and it shows no loading
 * indicator.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.FindContract;
import com.ixlavia.vocational.mvp.model.bean.AdDataBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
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
 * Presenter for the discover tab: reads the advertisements of an ad position for the pop-up.
 */
@FragmentScope
public class FindPresenter extends BasePresenter<FindContract.Model, FindContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public FindPresenter(FindContract.Model model, FindContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    public void getAd(String adPosition) {
        // No doOnSubscribe or doFinally here, so the screen stays usable while the ad loads; a
        // final failure after the retries goes to mErrorHandler.
        mModel.getAd(adPosition)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<AdDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<AdDataBean> bean) {
                        if (bean != null) {
                            // Only status 1 reaches the view, with getData() not checked for null;
                            // any other status is dropped with no message, so no ad appears.
                            if (bean.getStatus() == 1) {
                                mRootView.getAdDone(bean.getData());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
