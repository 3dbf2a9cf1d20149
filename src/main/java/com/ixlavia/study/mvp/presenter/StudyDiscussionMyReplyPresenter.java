/*
 * Loads the replies for one discussion for a fragment, given task id, act id, act type and user
 * id. The model returns raw text, which parseReply reads into a StudyDiscussionReplyBean with
 * Gson. The bean, or null when parsing fails, goes to discussionReplyDone on the main thread.
 * Loading is shown while the request runs. A network error that survives 3 retries goes only to
 * the shared handler, leaving the view without a callback.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.google.gson.Gson;
import com.ixlavia.study.mvp.model.bean.StudyDiscussionReplyBean;

import com.ixlavia.study.mvp.contract.StudyDiscussionMyReplyContract;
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
public class StudyDiscussionMyReplyPresenter extends BasePresenter<StudyDiscussionMyReplyContract.Model, StudyDiscussionMyReplyContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyDiscussionMyReplyPresenter(StudyDiscussionMyReplyContract.Model model, StudyDiscussionMyReplyContract.View rootView) {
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
                    // The null check covers a view released before the stream ends.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        // Parsing runs on the main thread. A parse failure reaches
                        // discussionReplyDone as null, not as an error.
                        mRootView.discussionReplyDone(parseReply(data));
                    }
                });
    }

    /**
     * Reads the raw answer as a StudyDiscussionReplyBean; null when it is not one.
     */
    private StudyDiscussionReplyBean parseReply(String json) {
        try {
            // Empty or null text yields null from Gson without an exception. Malformed text throws
            // and is caught below.
            return new Gson().fromJson(json, StudyDiscussionReplyBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // Clears the injected helpers after the base class's own teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
