/*
 * Sends one invite request through the model and reports the outcome to the view. The loader is
 * shown on subscribe and hidden when the stream ends, and a reply with code 200 calls
 * inviteRegisterDone. Any other code shows the server's message, and a null reply shows a fixed
 * server-error text. Errors go to the injected RxErrorHandler, and the request is dropped when the
 * view's lifecycle ends.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.AddressBookContract;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.InviteRegisterBean;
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
 * Presenter for inviting contacts from the address book.
 */
@ActivityScope
public class AddressBookPresenter extends BasePresenter<AddressBookContract.Model, AddressBookContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddressBookPresenter(AddressBookContract.Model model, AddressBookContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected fields means no request may start after onDestroy, since each
        // subscriber is built with mErrorHandler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The first subscribeOn puts the request on the io pool. The later subscribeOn(mainThread)
     * only moves the doOnSubscribe callback, so showLoading runs on the main thread. retryWhen
     * sits above doOnSubscribe, so up to 3 retries, 2 seconds apart, resubscribe the request
     * without showing the loader again.
     */
    public void inviteRegister(InviteRegisterBean body) {
        mModel.inviteRegister(body)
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
                .subscribe(new ErrorHandleSubscriber<FaceHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean bean) {
                        if (bean != null) {
                            // This reply type reports success as code 200, not the status 1 that
                            // HostBean replies use. For example, code 500 sends bean.getMsg() to
                            // showMessage.
                            if (bean.getCode() == 200) {
                                mRootView.inviteRegisterDone();
                            } else {
                                mRootView.showMessage(bean.getMsg());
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
