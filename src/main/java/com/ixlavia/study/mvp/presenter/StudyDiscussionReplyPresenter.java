/*
 * Serves a reply fragment with two requests: loading a discussion's replies and posting a new
 * comment. Replies arrive as raw text and parseReply reads them into a StudyDiscussionReplyBean. A
 * posted comment reports only success or failure. Both requests share the view's single loading
 * indicator. If both run at once, whichever ends first hides it. Each request runs on io and is
 * tied to the view's lifecycle.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.google.gson.Gson;
import com.ixlavia.study.mvp.model.bean.StudyAddDiscussionReplyBean;
import com.ixlavia.study.mvp.model.bean.StudyDiscussionReplyBean;

import com.ixlavia.study.mvp.contract.StudyDiscussionReplyContract;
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
public class StudyDiscussionReplyPresenter extends BasePresenter<StudyDiscussionReplyContract.Model, StudyDiscussionReplyContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyDiscussionReplyPresenter(StudyDiscussionReplyContract.Model model, StudyDiscussionReplyContract.View rootView) {
        super(model, rootView);
    }

    public void getDiscussionReply(String taskId, String actId, String actType, String userId) {
        mModel.getDiscussionReply(taskId, actId, actType, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The view may be released before the stream ends, so it is checked first.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        // A parse failure reaches the view as null. A network failure after
                        // retries goes only to the shared handler, and discussionReplyDone is not
                        // called.
                        mRootView.discussionReplyDone(parseReply(data));
                    }
                });
    }

    /**
     * Passes ten text fields unchanged to the model. The answer's StudyAddDiscussionReplyBean is
     * not read, only its arrival.
     */
    public void releaseComment(String actId, String taskId, String forumId, String title, String content, String mainCount, String layerCount, String myReplayCount, String needTypeCode, String needPoint) {
        mModel.releaseComment(actId, taskId, forumId, title, content, mainCount, layerCount, myReplayCount, needTypeCode, needPoint)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides the indicator after success, failure or disposal, if the view still
                    // exists.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyAddDiscussionReplyBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyAddDiscussionReplyBean data) {
                        // Any emitted bean counts as success, whatever it contains.
                        mRootView.onReleaseSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the shared handler runs, the view learns that posting failed.
                        mRootView.onReleaseFailure();
                    }
                });
    }

    /**
     * Reads the raw answer as a StudyDiscussionReplyBean; null when it is not one.
     */
    private StudyDiscussionReplyBean parseReply(String json) {
        try {
            // Gson returns null for empty or null text. Malformed text throws and is caught below,
            // giving null too.
            return new Gson().fromJson(json, StudyDiscussionReplyBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the injected fields are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
