/*
 * Loads the student's order list from the billing service with a caller-built parameter map for a
 * fragment's view. The call runs on an io thread with retries and shows loading while in flight.
 * On the main thread, code 200 yields the list unwrapped from its container, and any other outcome
 * gives a failure callback.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnOrderPaymentContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderPaymentGsonBean;
import java.util.Map;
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
 * Loads the student's orders from the billing platform (signed parameters).
 */
@FragmentScope
public class LearnOrderPaymentPresenter extends BasePresenter<LearnOrderPaymentContract.Model, LearnOrderPaymentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LearnOrderPaymentPresenter(LearnOrderPaymentContract.Model model, LearnOrderPaymentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Code 200 hands the order list on (null when the answer has none); anything else shows the error state.
     */
    public void getOrderList(Map<String, Object> params) {
        // The parameter map is forwarded as is, and each retry re-sends the same map, up to three
        // extra times.
        mModel.getOrderList(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnBaseBean<LearnOrderPaymentGsonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnBaseBean<LearnOrderPaymentGsonBean> bean) {
                        // Success depends on code 200 alone; any other code, or a null answer,
                        // takes the failure path.
                        if (bean != null && bean.getCode() == 200) {
                            // The list sits inside the data object, so a missing data object gives
                            // null while a present one yields its list, which may itself be null
                            // or empty.
                            mRootView.onLoadSuccess(bean.getData() == null ? null : bean.getData().getList());
                        } else {
                            mRootView.onLoadFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors share onLoadFailure with non-200 codes, so the view shows one
                        // error state for both.
                        mRootView.onLoadFailure();
                    }
                });
    }
}
