/*
 * Sends a new motto for an account to the server through the model and reports the outcome to the
 * view. updateMotto runs the request off the main thread, retries failures, and delivers the reply
 * on the main thread only while the view's lifecycle lasts. onDestroy then drops the injected
 * helpers.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.WorkSignatureContract;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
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
 * Presenter for the work signature: saves the IM motto.
 */
@ActivityScope
public class WorkSignaturePresenter extends BasePresenter<WorkSignatureContract.Model, WorkSignatureContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public WorkSignaturePresenter(WorkSignatureContract.Model model, WorkSignatureContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the injected references are cleared, and none of these
        // fields may be used after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void updateMotto(String token, String appId, String timestamp, String account, String motto) {
        // The call runs on the io scheduler, and a failed request is retried up to three more
        // times, two seconds apart, before the error reaches mErrorHandler. Binding to the view's
        // lifecycle disposes the request when the view goes away, so no callback reaches a
        // destroyed screen.
        mModel.updateMotto(token, appId, timestamp, account, motto)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean bean) {
                        // A reply with code 200 counts as saved, any other code shows the server's
                        // msg, and a null reply shows a fixed notice.
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.updateMottoDone();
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
        // Returning false keeps this presenter off the event bus.
        return false;
    }
}
