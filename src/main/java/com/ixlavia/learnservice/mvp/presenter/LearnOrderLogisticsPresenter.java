/*
 * Loads the logistics record of one delivery for a student and passes it to the view. The request
 * runs on an io thread with retries and shows loading. It reports on the main thread and is
 * disposed when the screen's lifecycle ends. A refused answer and a failed request lead to the
 * same error state.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnOrderLogisticsContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderLogisticsDataBean;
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
 * Loads the logistics of one textbook delivery.
 */
@ActivityScope
public class LearnOrderLogisticsPresenter extends BasePresenter<LearnOrderLogisticsContract.Model, LearnOrderLogisticsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LearnOrderLogisticsPresenter(LearnOrderLogisticsContract.Model model, LearnOrderLogisticsContract.View rootView) {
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
     * The logistics go to the screen; a refused or failed request shows the error state.
     */
    public void loadLogistics(String studentId, String distributeId) {
        // Both ids are forwarded unchecked. Retrying sits above doOnSubscribe, so a flaky network
        // may cost four sends but shows one loading spinner.
        mModel.loadLogistics(studentId, distributeId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnOrderLogisticsDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnOrderLogisticsDataBean> bean) {
                        // The answer's success flag, not just its arrival, decides between the
                        // data and the error state.
                        if (bean != null && bean.isSuccess()) {
                            // The data object is passed on without a null check, so a successful
                            // answer with no body gives the view null.
                            mRootView.loadSuccess(bean.getData());
                        } else {
                            // The error state carries no message here, unlike screens that pass
                            // the server's text.
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures that survive the retries end here, bypassing the injected error
                        // handler.
                        mRootView.showError();
                    }
                });
    }
}
