/*
 * Sends an edited reply (title and content) to the server and tells the screen when the update
 * went through. The single request runs on an IO thread with retries and shows a loading indicator
 * on the main thread until it ends. It is disposed with the view's lifecycle, and onDestroy drops
 * the injected helpers.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyReleaseBean;

import com.ixlavia.study.mvp.contract.StudyUpdateMyReplyContract;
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
public class StudyUpdateMyReplyPresenter extends BasePresenter<StudyUpdateMyReplyContract.Model, StudyUpdateMyReplyContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyUpdateMyReplyPresenter(StudyUpdateMyReplyContract.Model model, StudyUpdateMyReplyContract.View rootView) {
        super(model, rootView);
    }

    /**
     * replyId selects the existing reply to change. The returned bean is ignored, and
     * updateReplyDone fires once for each emitted value.
     */
    public void updateAnalysis(String actId, String taskId, String actType, String replyId, String title, String content) {
        // Up to three retries two seconds apart; the second subscribeOn keeps showLoading on the
        // main thread.
        mModel.updateAnalysis(actId, taskId, actType, replyId, title, content)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // hideLoading also runs on failure, which is the only sign the screen gets of
                    // an error, since onError is not overridden.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyReleaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyReleaseBean data) {
                        mRootView.updateReplyDone();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown so the helpers are not held after the screen closes.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
