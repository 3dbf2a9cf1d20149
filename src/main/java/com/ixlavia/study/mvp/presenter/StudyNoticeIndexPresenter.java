/*
 * Loads a page of notices for a keyword and sends an update for a single notice. getNotice shows a
 * loading indicator, retries up to three times, and passes the reply's course infos to
 * noticeDataDone. Its failures end in the view's error state. updateNotice sends its request
 * without any loading indicator. On success it returns the caller's list position unchanged
 * through noticeUpdateDone, so the view knows which entry the reply is for. Both requests run on
 * the IO scheduler, deliver on the main thread, and are bound to the view's lifecycle.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyNoticeGsonBean;
import com.ixlavia.study.mvp.contract.StudyNoticeIndexContract;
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
public class StudyNoticeIndexPresenter extends BasePresenter<StudyNoticeIndexContract.Model, StudyNoticeIndexContract.View> {

    /**
     * Shared handler for both requests; only getNotice adds a view error state after it.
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
    public StudyNoticeIndexPresenter(StudyNoticeIndexContract.Model model, StudyNoticeIndexContract.View rootView) {
        super(model, rootView);
    }

    public void getNotice(String keyword, String page) {
        // A failed request is retried up to 3 times, 2 seconds apart, before onError runs.
        mModel.getNotice(keyword, page)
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
                .subscribe(new ErrorHandleSubscriber<StudyNoticeGsonBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyNoticeGsonBean data) {
                        // Only the course infos are passed on; nothing else from the reply reaches
                        // the view.
                        mRootView.noticeDataDone(data != null ? data.getCourseInfos() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The base call goes first so the shared handler reports the error, then
                        // the view shows its error state.
                        mRootView.showError();
                    }
                });
    }

    /**
     * position is handed to the model and also captured by the subscriber. It is returned as
     * given, without being checked against the view's current list.
     */
    public void updateNotice(int position, String bulletinId) {
        mModel.updateNotice(position, bulletinId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    // The reply text is not read, so any reply that arrives counts as done. On
                    // failure noticeUpdateDone is not called, and only the shared handler reports
                    // the error.
                    @Override
                    public void onNext(String data) {
                        mRootView.noticeUpdateDone(position);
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
