/*
 * Asks the model for the student record matching a phone number and id card. When the reply has
 * status 200, it stores the record in the User singleton and then tells the view it is done. The
 * request runs on an IO thread and retries on error. The loading indicator, result and messages
 * are handled on the main thread, and the subscription ends with the view's lifecycle.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.LearnContract;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.StudentInfoBean;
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
 * Presenter for the learn web page: reads the user's student record by phone and id card and keeps
 * it in User before the page opens online study.
 */
@FragmentScope
public class LearnPresenter extends BasePresenter<LearnContract.Model, LearnContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LearnPresenter(LearnContract.Model model, LearnContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; the injected references are dropped afterwards so the
        // presenter keeps none of them once the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getStudentInfo(String phone, String idCard) {
        // An error resubscribes to the model call up to three times, two seconds apart, so the
        // request is made again before the error handler sees it. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread
        // while the call itself stays on IO.
        mModel.getStudentInfo(phone, idCard)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, error or disposal alike, so the indicator is hidden
                    // whichever way the request ends.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<StudentInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<StudentInfoBean> bean) {
                        if (bean != null) {
                            // Only status 200 counts as success here; any other status shows the
                            // server's own message and leaves User unchanged.
                            if (bean.getStatus() == 200) {
                                User.getInstance().saveStudentInfoBean(bean.getData());
                                mRootView.getStudentInfoDone();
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
