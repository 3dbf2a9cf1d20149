/*
 * Posts a comment without a title for an activity-scoped reply detail screen.
 * releaseNoTitleComment passes eleven text fields unchanged to the model. The view gets
 * onReleaseSuccess for any answer and onReleaseFailure for any error. The request runs on io and
 * shows a loading indicator. It is tied to the view's lifecycle, so leaving the screen disposes it
 * and neither callback runs.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;

import com.ixlavia.study.mvp.contract.StudyDiscussionReplyDetailContract;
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
public class StudyDiscussionReplyDetailPresenter extends BasePresenter<StudyDiscussionReplyDetailContract.Model, StudyDiscussionReplyDetailContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyDiscussionReplyDetailPresenter(StudyDiscussionReplyDetailContract.Model model, StudyDiscussionReplyDetailContract.View rootView) {
        super(model, rootView);
    }

    public void releaseNoTitleComment(String actId, String taskId, String forumId, String content, String parentId, String mainCount, String layerCount, String needCode, String needPoint, String userName, String replyCount) {
        mModel.releaseNoTitleComment(actId, taskId, forumId, content, parentId, mainCount, layerCount, needCode, needPoint, userName, replyCount)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides the indicator whether the post succeeds, fails or is disposed, if the
                    // view is still attached.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        // The answer text is not inspected. Any emitted string, even an empty one,
                        // counts as success.
                        mRootView.onReleaseSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the shared handler has seen the error, the view is told the post
                        // failed.
                        mRootView.onReleaseFailure();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The injected fields are dropped after the base class's own teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
