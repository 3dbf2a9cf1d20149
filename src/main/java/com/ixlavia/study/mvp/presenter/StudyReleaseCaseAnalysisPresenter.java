/*
 * Publishes the user's case analysis to the server and tells the screen whether it went through.
 * The only request starts from releaseMyAnalyse. It runs on an IO thread with retries and shows a
 * loading indicator from the main thread while it is pending. It is disposed together with the
 * view's lifecycle, and onDestroy then drops the injected helpers.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;

import com.ixlavia.study.mvp.contract.StudyReleaseCaseAnalysisContract;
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

@ActivityScope
public class StudyReleaseCaseAnalysisPresenter extends BasePresenter<StudyReleaseCaseAnalysisContract.Model, StudyReleaseCaseAnalysisContract.View> {

    /**
     * Passed to each ErrorHandleSubscriber, so every failure reaches the app-wide error handler
     * before the screen's own callback runs.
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
    public StudyReleaseCaseAnalysisPresenter(StudyReleaseCaseAnalysisContract.Model model, StudyReleaseCaseAnalysisContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The analysis is sent as given, with no checks here. The screen hears releaseSuccess only
     * when the model emits a value, and releaseFail only after every retry has failed.
     */
    public void releaseMyAnalyse(String actId, String taskId, String actType, String caseId, String title, String content) {
        // RetryWithDelay retries a failed call up to three times, two seconds apart, before any
        // error reaches the subscriber. The second subscribeOn makes the doOnSubscribe showLoading
        // call run on the main thread.
        mModel.releaseMyCaseAnalyse(actId, taskId, actType, caseId, title, content)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The stream can end after the screen is gone and the view reference has been
                    // cleared, so hideLoading is skipped then instead of throwing.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        mRootView.releaseSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The global handler reports the error first; releaseFail then lets the
                        // screen react.
                        super.onError(t);
                        mRootView.releaseFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so these references are not kept past the screen.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
