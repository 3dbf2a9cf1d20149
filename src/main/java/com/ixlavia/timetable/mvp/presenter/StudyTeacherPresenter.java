/*
 * Loads a teacher's profile through the model and passes it to the view, or puts the view in its
 * error state. The request runs on io, is retried, shows loading once, hides it when it ends, and
 * is bound to the view's lifecycle. Both a bad answer and a failure after the retries lead to
 * showError.
 */
package com.ixlavia.timetable.mvp.presenter;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.StudyTeacherContract;
import com.ixlavia.timetable.mvp.model.bean.CourseTeacherBean;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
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

/**
 * Loads a teacher's profile, by teacher id or by phone number.
 */
@ActivityScope
public class StudyTeacherPresenter extends BasePresenter<StudyTeacherContract.Model, StudyTeacherContract.View> {
    /**
     * Passed to the subscriber, but its onError is overridden, so this handler does not receive
     * the request's errors.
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
    public StudyTeacherPresenter(StudyTeacherContract.Model model, StudyTeacherContract.View rootView) {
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
     * One of teacherId and phone is enough; the other may be empty.
     */
    public void getTeacherInfo(String studentId, String teacherId, String phone) {
        // All three arguments go to the model unchanged. Because retryWhen is above doOnSubscribe,
        // a retry does not call showLoading again.
        mModel.teacherInfo(studentId, teacherId, phone)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // hideLoading is skipped when mRootView is null at the end of the stream.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<CourseTeacherBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<CourseTeacherBean> bean) {
                        // Needs code 200 and non-null data. Code 200 with null data goes to
                        // showError.
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            mRootView.teacherInfoDone(bean.getData());
                        } else {
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures that outlast the retries show the view's error state instead of
                        // going to the error handler.
                        mRootView.showError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after the base onDestroy so the presenter no longer holds the injected objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
