/*
 * Sends the confirmation of the student's reviewed roll record and tells the view whether it
 * succeeded. The request is sent once with no retry. It shows the loading indicator, hides it when
 * the stream ends, and is bound to the view's lifecycle.
 */
package com.ixlavia.timetable.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.ixlavia.timetable.mvp.contract.StudyStateShowContract;
import com.ixlavia.timetable.mvp.model.bean.PerfectConfirmBean;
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

/**
 * Confirms the reviewed roll record of the student.
 */
@FragmentScope
public class StudyStateShowPresenter extends BasePresenter<StudyStateShowContract.Model, StudyStateShowContract.View> {
    /**
     * Receives the confirm request's errors, because its subscriber does not override onError.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger supplies the model and view, which the base presenter keeps as mModel and mRootView.
     */
    @Inject
    public StudyStateShowPresenter(StudyStateShowContract.Model model, StudyStateShowContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Returning false keeps this presenter off the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Confirms the student's roll record.
     */
    public void confirm(String studentId) {
        // There is no retryWhen, so a failed confirmation is not resent; it goes straight to
        // mErrorHandler. The second subscribeOn runs showLoading on the main thread.
        mModel.confirm(studentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // hideLoading runs on success, error or disposal, unless mRootView is null.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PerfectConfirmBean>(mErrorHandler) {
                    @Override
                    public void onNext(PerfectConfirmBean bean) {
                        // Only the code is checked; no data is needed for confirmDone.
                        if (bean != null && bean.getCode() == 200) {
                            mRootView.confirmDone();
                        } else {
                            // Falls back to the fixed busy text when the bean or its msg is null
                            // or empty.
                            mRootView.showMessage(bean == null || TextUtils.isEmpty(bean.getMsg()) ? "系统繁忙，请稍后再试..." : bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy to drop the injected objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
