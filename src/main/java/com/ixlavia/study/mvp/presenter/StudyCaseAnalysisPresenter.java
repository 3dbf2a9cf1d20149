/*
 * Loads one case analysis for a task, activity and activity type and hands it to the view.
 * getCaseAnalysis runs the request on the io scheduler, shows loading on the main thread when it
 * subscribes, and retries up to three times, two seconds apart. It hides loading when the stream
 * ends either way. The view gets either caseAnalysisDone with the answer or, after mErrorHandler
 * has handled the failure, showError.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyCaseAnalyseBean;

import com.ixlavia.study.mvp.contract.StudyCaseAnalysisContract;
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
public class StudyCaseAnalysisPresenter extends BasePresenter<StudyCaseAnalysisContract.Model, StudyCaseAnalysisContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyCaseAnalysisPresenter(StudyCaseAnalysisContract.Model model, StudyCaseAnalysisContract.View rootView) {
        super(model, rootView);
    }

    public void getCaseAnalysis(String taskId, String actId, String actType) {
        mModel.getCaseAnalysis(taskId, actId, actType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // mRootView can be null here if the call ends after the presenter was
                    // destroyed, so hideLoading is guarded.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyCaseAnalyseBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyCaseAnalyseBean data) {
                        mRootView.caseAnalysisDone(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super first lets mErrorHandler report the failure before the
                        // view switches to its error state.
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Releases the injected helpers after the base cleanup, so none of them is held past the
        // screen.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
