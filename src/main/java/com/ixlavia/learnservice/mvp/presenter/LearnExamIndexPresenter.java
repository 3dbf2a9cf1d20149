/*
 * Loads the exam batches through the model, retrying on failure. A successful answer's infos list
 * goes to the view, and any other outcome calls getExamBatchError. Loading is shown on the main
 * thread at subscribe and hidden when the stream ends or is disposed with the view.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnExamIndexContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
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
 * Loads the exam batches of the exam home and hands their list to the screen.
 */
@ActivityScope
public class LearnExamIndexPresenter extends BasePresenter<LearnExamIndexContract.Model, LearnExamIndexContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LearnExamIndexPresenter(LearnExamIndexContract.Model model, LearnExamIndexContract.View rootView) {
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
     * A failed answer or request shows the error state with its retry button.
     */
    public void getExamBatch() {
        // No arguments are passed, so the model alone decides what to fetch. A call that keeps
        // failing is tried 4 times, 2 seconds apart, before the error callback.
        mModel.getExamBatch().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnExamGsonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnExamGsonBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            // Two levels can be null. A successful answer with null data gives
                            // addExamList a null list, not an error; otherwise getInfos is passed
                            // as it is.
                            mRootView.addExamList(bean.getData() == null ? null : bean.getData().getInfos());
                        } else {
                            // A null answer or isSuccess false goes to the same callback as a
                            // transport failure.
                            mRootView.getExamBatchError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Without super, the handler's default treatment of the throwable is
                        // skipped.
                        mRootView.getExamBatchError();
                    }
                });
    }
}
