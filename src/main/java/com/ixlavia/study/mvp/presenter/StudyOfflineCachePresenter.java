/*
 * Loads the offline-cache data for one task and passes it to the view unchanged.
 * loadVideoManagement fetches on the IO scheduler with up to three retries. It shows a loading
 * indicator on the main thread while the request is open and binds the request to the view's
 * lifecycle. The reply goes straight to addVideoManagement without any checks. A failure that
 * remains after the retries is reported by the shared handler and then shown as the view's error
 * state.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyOfflineBean;
import com.ixlavia.study.mvp.contract.StudyOfflineCacheContract;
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
public class StudyOfflineCachePresenter extends BasePresenter<StudyOfflineCacheContract.Model, StudyOfflineCacheContract.View> {

    /**
     * Shared handler that reports failures before the view shows its error state.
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
    public StudyOfflineCachePresenter(StudyOfflineCacheContract.Model model, StudyOfflineCacheContract.View rootView) {
        super(model, rootView);
    }

    public void loadVideoManagement(String taskId) {
        // The task id is passed to the model unchanged. A failed request is retried up to 3 times,
        // 2 seconds apart.
        mModel.loadVideoManagement(taskId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyOfflineBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyOfflineBean data) {
                        // The bean is handed over as received; this presenter neither reads nor
                        // filters it.
                        mRootView.addVideoManagement(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base call goes first so the shared handler reports the error, then
                        // the view switches to its error state.
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected helpers after the base class has run its teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
