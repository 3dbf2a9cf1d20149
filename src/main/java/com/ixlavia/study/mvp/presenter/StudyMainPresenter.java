/*
 * Tells the server when a study session starts and when it ends, with nothing shown on the view.
 * monitorLogin and monitorLogout each send one request on the IO scheduler. Each retries up to
 * three times, two seconds apart, and observes on the main thread, bound to the view's lifecycle.
 * Neither raises a loading indicator. A failure that remains after the retries goes only to the
 * shared error handler.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;

import com.ixlavia.study.mvp.contract.StudyMainContract;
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
public class StudyMainPresenter extends BasePresenter<StudyMainContract.Model, StudyMainContract.View> {

    /**
     * Shared handler that both session calls report their final failures to.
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
    public StudyMainPresenter(StudyMainContract.Model model, StudyMainContract.View rootView) {
        super(model, rootView);
    }

    public void monitorLogin() {
        // The reply text is ignored, and the caller gets no result back, so it cannot tell whether
        // the server recorded the start.
        mModel.monitorLogin()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        // The study session is recorded on the server; nothing is shown.
                    }
                });
    }

    /**
     * This is the same chain as monitorLogin against the model's logout call. Nothing orders the
     * two requests, so they can be in flight at the same time.
     */
    public void monitorLogout() {
        mModel.monitorLogout()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        // The end of the study session is recorded on the server; nothing is shown.
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected helpers after the base teardown; a request still open is tied to the
        // view's lifecycle, not to these fields.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
