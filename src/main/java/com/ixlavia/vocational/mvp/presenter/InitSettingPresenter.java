/*
 * Sends a user's initial settings, converts a region into a city code and reports usage duration.
 * Each goes through the Model's Observable with an io-thread request, up to 3 retries 2 seconds
 * apart, and main-thread delivery. Here a status of 1 marks success, not 200. Any other status
 * shows the server's msg, and a null body shows a fixed fallback message. appInfoInit and
 * regionTransformation show loading and end with the View's lifecycle, while reportDuration runs
 * without any loading UI and lasts until the activity is destroyed.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.InitSettingContract;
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
 * Activity-scoped; the four injected fields are set only after the constructor returns.
 */
@ActivityScope
public class InitSettingPresenter extends BasePresenter<InitSettingContract.Model, InitSettingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public InitSettingPresenter(InitSettingContract.Model model, InitSettingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Sends region, birth date, industry, type and city name in one request; success calls
     * appInfoInitDone with no data.
     */
    public void appInfoInit(String regionId, String birth, String industryId, String type, String cityName) {
        mModel.appInfoInit(regionId, birth, industryId, type, cityName)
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
                .subscribe(new ErrorHandleSubscriber<HostBean>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean bean) {
                        if (bean != null) {
                            // Success here is status 1, so a body with status 200 would be shown
                            // as a message.
                            if (bean.getStatus() == 1) {
                                mRootView.appInfoInitDone();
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
     * Turns a region string into a CityCodeBean. On status 1, the data goes to
     * regionTransformationDone without a null check.
     */
    public void regionTransformation(String region) {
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
     * Reports a duration with no loading UI, since both doOnSubscribe and doFinally are empty.
     * Errors still reach mErrorHandler once the retries are used up.
     */
    public void reportDuration(ReportDurationBody body) {
        mModel.reportDuration(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                }).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    // The String reply is ignored. Binding to the DESTROY event keeps the report
                    // running while the activity is only paused or stopped.
                    @Override
                    public void onNext(String stringHostBean) {

                    }
                });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
