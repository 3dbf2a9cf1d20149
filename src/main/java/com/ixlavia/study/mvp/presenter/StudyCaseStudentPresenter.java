/*
 * Fetches the classmates' analyses of a case, keyed by task, activity and activity type, and gives
 * the list to the fragment's view. getCaseStudent subscribes the request on the io scheduler and
 * shows loading on the main thread as it starts. It retries three times, two seconds apart, and
 * hides loading whichever way the stream ends. caseStudentDone receives the answer. A failure left
 * after the retries reaches mErrorHandler first, then showError.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyCaseStudentListBean;

import com.ixlavia.study.mvp.contract.StudyCaseStudentContract;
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
public class StudyCaseStudentPresenter extends BasePresenter<StudyCaseStudentContract.Model, StudyCaseStudentContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyCaseStudentPresenter(StudyCaseStudentContract.Model model, StudyCaseStudentContract.View rootView) {
        super(model, rootView);
    }

    public void getCaseStudent(String taskId, String actId, String actType) {
        mModel.getCaseStudent(taskId, actId, actType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The view can be null if the answer arrives after the presenter is destroyed,
                    // so hideLoading waits on this check.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyCaseStudentListBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyCaseStudentListBean data) {
                        mRootView.caseStudentDone(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The handler deals with the failure before the view turns to its error
                        // state.
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup comes first, then the injected helpers are released so the presenter
        // keeps none after the fragment ends.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
