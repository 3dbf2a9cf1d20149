/*
 * Marks one question as solved for a student and reports the outcome to the view. The call shows a
 * loading indicator, sends the request on an IO thread, and hands results back on the main thread.
 * It then hides the indicator and either reports success or shows a message, and the stream ends
 * with the view's lifecycle. The injected helpers are released in onDestroy.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnQuestionDetailContract;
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

/**
 * Marks a question as solved.
 */
@ActivityScope
public class LearnQuestionDetailPresenter extends BasePresenter<LearnQuestionDetailContract.Model, LearnQuestionDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger supplies the model and view for the activity scope, and BasePresenter keeps them as
     * mModel and mRootView, which resolved uses.
     */
    @Inject
    public LearnQuestionDetailPresenter(LearnQuestionDetailContract.Model model, LearnQuestionDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the base teardown happens first, and the injected
        // references are dropped after it.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * A refused answer shows the server's message.
     */
    public void resolved(String studentId, String id) {
        // There is no retryWhen here, so a request that fails once goes straight to onError. The
        // first subscribeOn puts the request on an IO thread. The later subscribeOn(mainThread)
        // makes doOnSubscribe call showLoading on the main thread, and observeOn delivers onNext,
        // onError and doFinally there.
        mModel.resolved(studentId, id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // mRootView is checked because it can already be null when the stream ends.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean bean) {
                        // Success needs a non-null bean whose isSuccess is true. A null bean gets
                        // the fixed busy message, and any other refusal shows bean.getMessage().
                        if (bean != null && bean.isSuccess()) {
                            mRootView.resolvedSuccess();
                        } else {
                            mRootView.showMessage(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overrides onError without calling super, so the base class handling does
                        // not run and every stream error shows only the fixed busy message.
                        mRootView.showMessage("系统繁忙，请稍后再试...");
                    }
                });
    }
}
