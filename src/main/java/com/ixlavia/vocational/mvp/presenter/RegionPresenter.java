/*
 * Loads the data of the region picker and submits the chosen service region. Each action is one
 * model call whose reply goes to a matching view callback. The hot and full city lists load
 * without a loading view. getAllCity turns both a failed status and a stream error into showError.
 * searchRegion and changeServiceRegion show the loading view while they run. All requests run on
 * the io scheduler, retry up to 3 times and end with the view's lifecycle.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.RegionContract;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.HostCityBean;
import com.ixlavia.vocational.mvp.model.bean.RegionProvinceBean;
import com.ixlavia.vocational.mvp.model.bean.SearchRegionBean;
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
 * Presenter for the region picker: hot cities, all cities, the districts of a city and the
 * change of the service region.
 */
@ActivityScope
public class RegionPresenter extends BasePresenter<RegionContract.Model, RegionContract.View> {
    /**
     * Error sink for the ErrorHandleSubscriber of each request.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Injected with the picker's model and view.
     */
    @Inject
    public RegionPresenter(RegionContract.Model model, RegionContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Follows the base teardown, so no helper outlives the screen.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getHostCity() {
        // No loading view: the hot cities load in the background.
        mModel.getHostCity()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<List<HostCityBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<List<HostCityBean>> bean) {
                        if (bean != null) {
                            // Only status 1 reaches the view; any other status is dropped with no
                            // message and no error state.
                            if (bean.getStatus() == 1) {
                                mRootView.getHostCityDone(bean.getData());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    public void getAllCity() {
        mModel.getAllCity()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<List<RegionProvinceBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<List<RegionProvinceBean>> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 1) {
                                // Status 1 passes the province list as is; a null list is not
                                // filtered here.
                                mRootView.getAllCityDone(bean.getData());
                            } else {
                                // A failed status shows the error state rather than the server
                                // message.
                                mRootView.showError();
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError still routes the error to the handler. showError then puts
                        // the view in its error state once the retries are used up.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showError();
                        }
                    }
                });
    }

    public void searchRegion(String regionId) {
        // Unlike the two list loads, this one shows the loading view while it runs.
        mModel.searchRegion(regionId)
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
                .subscribe(new ErrorHandleSubscriber<HostBean<List<SearchRegionBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<List<SearchRegionBean>> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 1) {
                                mRootView.searchRegionDone(bean.getData());
                            } else {
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    public void changeServiceRegion(String authCode, String regionId, String regionName) {
        // The reply is a raw HostBean: only its status and message are read, never data.
        mModel.changeServiceRegion(authCode, regionId, regionName)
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
                            if (bean.getStatus() == 1) {
                                // The view is only told that the change succeeded; the presenter
                                // keeps no copy of the new region.
                                mRootView.changeServiceRegionDone();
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
     * False keeps this presenter off the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
