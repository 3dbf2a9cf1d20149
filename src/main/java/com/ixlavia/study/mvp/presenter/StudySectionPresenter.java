/*
 * Loads the data for a task's section screen and reports each answer to the view. getSection is
 * the visible load: it shows a loading indicator and calls showError on failure. getProgress,
 * appConfigLayer and monitorAct run quietly, with no indicator, and their failures go only to the
 * global error handler. Every call retries on an IO thread, delivers on the main thread and is
 * disposed with the view's lifecycle. The calls share no state, so they can be made in any order.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyConfigLayerBean;
import com.ixlavia.study.mvp.model.bean.StudyProgressBean;
import com.ixlavia.study.mvp.model.bean.StudySectionBean;
import com.ixlavia.study.mvp.model.bean.StudyStatusBean;

import java.util.List;
import com.ixlavia.study.mvp.contract.StudySectionContract;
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
public class StudySectionPresenter extends BasePresenter<StudySectionContract.Model, StudySectionContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudySectionPresenter(StudySectionContract.Model model, StudySectionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the section list for the task and keeps only its first entry. An empty or null list
     * reaches getSectionDone as null, so the view must handle a missing section.
     */
    public void getSection(String taskId) {
        // Up to three retries two seconds apart come before any error. The second subscribeOn runs
        // showLoading on the main thread when the subscription starts.
        mModel.getSection(taskId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // hideLoading runs on success, error and disposal alike; the null check covers
                    // a view already released.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StudySectionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<StudySectionBean> data) {
                        // The task is the first element of the answer.
                        mRootView.getSectionDone(data != null && data.size() > 0 ? data.get(0) : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // showError is called only after the retries are used up and the global
                        // handler has seen the error.
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    /**
     * Reads the user's progress on the task without a loading indicator. The first list entry goes
     * to the view, or null when the list is empty. A failure never calls back into the view, so it
     * keeps whatever progress it showed before.
     */
    public void getProgress(String taskId) {
        mModel.getProgress(taskId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StudyProgressBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<StudyProgressBean> data) {
                        mRootView.getProgressDone(data != null && data.size() > 0 ? data.get(0) : null);
                    }
                });
    }

    /**
     * Fetches the configuration layer for typeCode. Only the wrapped payload is passed on, and it
     * may be null.
     */
    public void appConfigLayer(String typeCode) {
        mModel.appConfigLayer(typeCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyStatusBean<StudyConfigLayerBean>>(mErrorHandler) {
                    @Override
                    public void onNext(StudyStatusBean<StudyConfigLayerBean> data) {
                        // The layer's switch; an answer without data leaves the screen's default.
                        mRootView.appConfigLayerDone(data != null ? data.getData() : null);
                    }
                });
    }

    /**
     * Reports a page visit to the server. The answer text is ignored, and errors are left to the
     * global handler after the retries.
     */
    public void monitorAct(String actId, String actName, String page, String sessionId, String actType, String versionCode) {
        mModel.monitorAct(actId, actName, page, sessionId, actType, versionCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        // The visit is recorded on the server; nothing is shown.
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected helpers are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
