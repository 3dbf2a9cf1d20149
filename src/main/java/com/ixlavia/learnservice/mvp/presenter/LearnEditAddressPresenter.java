/*
 * Backs the address editor. queryAllArea loads a map of areas for the picker and is retried on
 * error. addNewAddress and updateAddress save the form once, with no retry, and both report
 * through the same addressUpdateOrAddSuccess callback. Each request runs on io with the loading
 * indicator shown and hidden on the main thread and delivery tied to the view's lifecycle. A
 * refused answer shows the server's message, while a null body or a thrown error shows a generic
 * busy message.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnEditAddressContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnAddressCityBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import java.util.Map;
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
 * Loads the area tree for the picker and saves a new or edited address.
 */
@ActivityScope
public class LearnEditAddressPresenter extends BasePresenter<LearnEditAddressContract.Model, LearnEditAddressContract.View> {
    /**
     * Injected at activity scope; onDestroy clears these after the base cleanup.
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
    public LearnEditAddressPresenter(LearnEditAddressContract.Model model, LearnEditAddressContract.View rootView) {
        super(model, rootView);
    }

    /**
     * super.onDestroy runs first, then the injected references are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The province map goes to the picker; a refused answer shows the server's message.
     */
    public void queryAllArea(String studentId) {
        // Retried after errors. retryWhen sits above doOnSubscribe, so the loader appears once for
        // up to four attempts in all. The second subscribeOn keeps showLoading on the main thread.
        mModel.queryAllArea(studentId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Guarded because the view may be null by the time the stream finishes.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<Map<String, LearnAddressCityBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<Map<String, LearnAddressCityBean>> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // The map from getData is handed over unchanged, keyed by String with
                            // a LearnAddressCityBean per key, and may be null.
                            mRootView.addCityData(bean.getData());
                        } else {
                            mRootView.showMessage(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached only after all retries fail; the picker receives no data.
                        mRootView.showMessage("系统繁忙，请稍后再试...");
                    }
                });
    }

    /**
     * Adds an address in the codes the picker chose.
     */
    public void addNewAddress(String studentId, String receiver, String mobile, String provinceCode, String cityCode, String areaCode, String address) {
        // The codes are passed as given, with no check that they form a valid province, city and
        // area chain. No retryWhen is attached, so a failed save is reported at once rather than
        // sent again.
        mModel.addNewAddress(studentId, receiver, mobile, provinceCode, cityCode, areaCode, address).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean bean) {
                        if (bean != null && bean.isSuccess()) {
                            // Adding and updating share this callback, so the view cannot tell
                            // from it which operation succeeded.
                            mRootView.addressUpdateOrAddSuccess();
                        } else {
                            mRootView.showMessage(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any thrown error shows the busy message, and the view's success callback
                        // is not called.
                        mRootView.showMessage("系统繁忙，请稍后再试...");
                    }
                });
    }

    /**
     * Saves the edited address under its id.
     */
    public void updateAddress(String studentId, String addressId, String receiver, String mobile, String provinceCode, String cityCode, String areaCode, String address) {
        // Same flow as addNewAddress, plus addressId to select the stored address. It is not
        // retried either.
        mModel.updateAddress(studentId, addressId, receiver, mobile, provinceCode, cityCode, areaCode, address).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean bean) {
                        // Success needs a body whose success flag is set. A refused update shows
                        // the server's message.
                        if (bean != null && bean.isSuccess()) {
                            mRootView.addressUpdateOrAddSuccess();
                        } else {
                            mRootView.showMessage(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request leaves the form open with only the busy message shown.
                        mRootView.showMessage("系统繁忙，请稍后再试...");
                    }
                });
    }
}
