/*
 * Activity-scoped presenter that loads, deletes and sets the default for a user's addresses by
 * calling the contract Model and reporting results to the contract View. Each method runs its
 * request on an IO thread, retries failures, shows and hides a loading state on the main thread,
 * and ties the subscription to the view's lifecycle. A response counts as success only when
 * isSuccess() is true and getData() is non-null; any other response, and any error left after the
 * retries, goes to the View as a message.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnAddressContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnAddressGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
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
 * One instance is shared per activity component; the generated factory builds it, and the scope
 * wrapper in the component keeps it.
 */
@ActivityScope
public class LearnAddressPresenter extends BasePresenter<LearnAddressContract.Model, LearnAddressContract.View> {
    /**
     * These fields are package-private, not private, because LearnAddressPresenter_MembersInjector
     * assigns them directly right after the constructor runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Only the model and view come through the constructor; the four fields above are still null
     * until the members injector fills them.
     */
    @Inject
    public LearnAddressPresenter(LearnAddressContract.Model model, LearnAddressContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Returning false keeps BasePresenter from registering this presenter with the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        // The references are cleared after super.onDestroy so the presenter no longer holds the
        // Application or other injected objects once the activity is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void loadAddress(String userId) {

        // The first subscribeOn wins for the upstream request, so the network call runs on IO. The
        // later subscribeOn(mainThread) only affects the doOnSubscribe above it, so showLoading
        // runs on the UI thread. Because doOnSubscribe sits below retryWhen, the loading state is
        // shown once, not on each retry.
        mModel.loadAddress(userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())// 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally can run after the view has been released, so the view is checked
                    // before hideLoading is called.
                    if(mRootView!=null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnAddressGsonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnAddressGsonBean> addressGsonBean) {
                        if (addressGsonBean != null) {
                            // A success flag with null data is still treated as failure, so the
                            // view gets the server's message, not haveAddress.
                            if (addressGsonBean.isSuccess() && addressGsonBean.getData() != null) {
                                    mRootView.haveAddress(addressGsonBean.getData());
                            } else {
                                mRootView.getError(addressGsonBean.getMessage());
                            }
                        } else {
                            mRootView.getError("系统繁忙，请稍后再试...");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.getError("系统繁忙，请稍后再试...");
                    }
                });
    }


    /**
     * Same threading and retry chain as loadAddress, but bound with bindToLifecycle, which
     * disposes on the lifecycle event that matches the one at subscription rather than on DESTROY.
     */
    public void deleteAddress(String addressId,String userId) {

        mModel.deleteAddress(addressId,userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())// 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean hostBaseBean) {
                        if (hostBaseBean != null) {
                            // Delete counts as done only if the server also returns non-null data;
                            // a success flag with empty data shows the server message.
                            if (hostBaseBean.isSuccess() && hostBaseBean.getData() != null) {
                                mRootView.deleteSuccess();
                            } else {
                                mRootView.showMessage(hostBaseBean.getMessage());
                            }
                        } else {
                            mRootView.showMessage("系统繁忙，请稍后再试...");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage("系统繁忙，请稍后再试...");
                    }
                });
    }


    /**
     * Marks the given address as the user's default. It follows the same flow as deleteAddress,
     * and setDefualAddressSuccess fires only on isSuccess() with non-null data.
     */
    public void setDefualAddress(String addressId,String userId) {

        mModel.setDefualAddress(addressId,userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())// 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean hostBaseBean) {
                        if (hostBaseBean != null) {
                            if (hostBaseBean.isSuccess() && hostBaseBean.getData() != null) {
                                mRootView.setDefualAddressSuccess();
                            } else {
                                mRootView.showMessage(hostBaseBean.getMessage());
                            }
                        } else {
                            mRootView.showMessage("系统繁忙，请稍后再试...");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage("系统繁忙，请稍后再试...");
                    }
                });
    }
}
