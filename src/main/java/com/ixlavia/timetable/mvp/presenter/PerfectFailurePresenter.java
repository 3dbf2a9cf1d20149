/*
 * Sends submitInfoAgain for a student through the model and reports the result to the view. There
 * is no retry: a single failure goes to the default subscriber error handling, while a rejected
 * answer shows its message. Loading is shown on the main thread for the duration of the call.
 */
package com.ixlavia.timetable.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.ixlavia.timetable.mvp.contract.PerfectFailureContract;
import com.ixlavia.timetable.mvp.model.bean.PerfectSubmitAgainBean;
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

/**
 * Asks the school to let the student fill in the refused roll record again.
 */
@ActivityScope
public class PerfectFailurePresenter extends BasePresenter<PerfectFailureContract.Model, PerfectFailureContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PerfectFailurePresenter(PerfectFailureContract.Model model, PerfectFailureContract.View rootView) {
        // The base class keeps the activity-scoped model and view supplied by Dagger.
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * On success the view opens the roll web page.
     */
    public void submitAgain(String studentId) {
        // No retryWhen here, so a failed request is not repeated; the second subscribeOn makes
        // showLoading run on the main thread.
        mModel.submitInfoAgain(studentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PerfectSubmitAgainBean>(mErrorHandler) {
                    @Override
                    public void onNext(PerfectSubmitAgainBean bean) {
                        // Only code 200 counts, whatever else the answer holds; for example code
                        // 500 with msg set shows that msg.
                        if (bean != null && bean.getCode() == 200) {
                            mRootView.permissionSubmitAgain();
                        } else {
                            // A null answer or an empty msg falls back to the generic system-busy
                            // text.
                            mRootView.showMessage(bean == null || TextUtils.isEmpty(bean.getMsg()) ? "系统繁忙，请稍后再试..." : bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // submitAgain must run before this, since its subscriber is built from mErrorHandler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
