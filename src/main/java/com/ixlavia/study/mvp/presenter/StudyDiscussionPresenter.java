/*
 * Loads one discussion for an activity-scoped screen, keyed by task id, act id and act type. The
 * StudyDiscussionBean from the model goes unchanged to discussionDone on the main thread. A final
 * failure calls showError after the shared handler has seen it. A loading indicator covers the
 * request. The subscription is tied to the view's lifecycle, so it is disposed when the screen
 * ends.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyDiscussionBean;

import com.ixlavia.study.mvp.contract.StudyDiscussionContract;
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
public class StudyDiscussionPresenter extends BasePresenter<StudyDiscussionContract.Model, StudyDiscussionContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyDiscussionPresenter(StudyDiscussionContract.Model model, StudyDiscussionContract.View rootView) {
        super(model, rootView);
    }

    public void getDiscussion(String taskId, String actId, String actType) {
        mModel.getDiscussion(taskId, actId, actType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, error or disposal. The view may already be null by then.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyDiscussionBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyDiscussionBean data) {
                        // The bean is handed over as received, with no unwrapping.
                        mRootView.discussionDone(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The shared error handler runs first, then the view switches to its error
                        // state.
                        mRootView.showError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, and only then are the injected fields cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
