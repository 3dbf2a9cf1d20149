/*
 * Fetches the user's own analysis of a case, keyed by task, activity and activity type, for the
 * fragment's view. getMyCaseAnalysis runs the call on the io scheduler, with showLoading on the
 * main thread at subscription. It makes up to three retries, two seconds apart, and hides loading
 * when the stream ends, whatever the outcome. An answer goes to myCaseAnalysisDone. A final
 * failure is handled by mErrorHandler and then shown through showError.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyMyCaseAnalysisGsonBean;

import com.ixlavia.study.mvp.contract.StudyCaseMyAnalyseContract;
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

@FragmentScope
public class StudyCaseMyAnalysePresenter extends BasePresenter<StudyCaseMyAnalyseContract.Model, StudyCaseMyAnalyseContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyCaseMyAnalysePresenter(StudyCaseMyAnalyseContract.Model model, StudyCaseMyAnalyseContract.View rootView) {
        super(model, rootView);
    }

    public void getMyCaseAnalysis(String taskId, String actId, String actType) {
        mModel.getMyCaseAnalysis(taskId, actId, actType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Guarded because the request may finish after the presenter was destroyed,
                    // when the view reference is gone.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyMyCaseAnalysisGsonBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyMyCaseAnalysisGsonBean data) {
                        mRootView.myCaseAnalysisDone(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super hands the failure to the error handler before the view is told to
                        // show its error state.
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the injected helpers once the base cleanup has run, so they do not outlive the
        // fragment through this presenter.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
