/*
 * Drives the study course screen. It loads the student's terms, loads the courses of one term, and
 * sends a repair request for a chosen course. Successful term and course answers are stored in the
 * TimeTableCourseManager singleton before the view is told, so the stored copy is in place when
 * the view reacts. The two loads retry and map any failure to showError. The repair does not retry
 * and reports failures as a message, passing the list position back on success.
 */
package com.ixlavia.timetable.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.ixlavia.timetable.app.TimeTableCourseManager;
import com.ixlavia.timetable.mvp.contract.StudyCourseContract;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.ixlavia.timetable.mvp.model.bean.RepairResultBean;
import com.ixlavia.timetable.mvp.model.bean.TermCourseBean;
import com.ixlavia.timetable.mvp.model.bean.TermWrapperBean;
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
 * Loads the student's terms and each term's courses (both kept in TimeTableCourseManager), and
 * applies for a course's repair.
 */
@ActivityScope
public class StudyCoursePresenter extends BasePresenter<StudyCourseContract.Model, StudyCourseContract.View> {
    /**
     * Used by the repair subscriber, which does not override onError. The two load subscribers
     * override onError and bypass this handler.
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
    public StudyCoursePresenter(StudyCourseContract.Model model, StudyCourseContract.View rootView) {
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
     * The terms, with the current one.
     */
    public void getCourseType(String studentId) {
        // Because retryWhen is above doOnSubscribe, the loading indicator is shown once even if
        // the request is retried. The second subscribeOn makes that call on the main thread.
        mModel.courseType(studentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on completion, error or disposal. When mRootView is null, hideLoading
                    // is skipped.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<TermWrapperBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<TermWrapperBean> bean) {
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            // The term data is stored in the singleton before courseTypeSuccess,
                            // so anything the view does with the manager in that callback already
                            // sees these terms.
                            TimeTableCourseManager.getInstance().setCourseTerm(bean.getData());
                            mRootView.courseTypeSuccess(bean.getData());
                        } else {
                            // Code 200 without data is treated like any other failure.
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the retries are used up, the error goes to the view's error state
                        // instead of the error handler.
                        mRootView.showError();
                    }
                });
    }

    /**
     * The courses of one term.
     */
    public void getCourse(String studentId, String semester, String termId) {
        // Same retry and thread layout as getCourseType: one showLoading per call, with the
        // request on io.
        mModel.course(studentId, semester, termId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // hideLoading runs only while mRootView is non-null.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<TermCourseBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<TermCourseBean> bean) {
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            // Kept under the same key that StudyCourseActivity looks up before asking again.
                            TimeTableCourseManager.getInstance().addCourse(TimeTableCourseManager.getInstance().getSign(studentId, semester, termId), bean.getData());
                            // The view is told after the course data has been stored under its
                            // term key.
                            mRootView.courseSuccess(bean.getData());
                        } else {
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures after the retries end up in the view's error state rather than
                        // the error handler.
                        mRootView.showError();
                    }
                });
    }

    /**
     * Applies for the repair of the course at this position of the list.
     */
    public void repair(int position, String studentId, String chooseId) {
        // Unlike the two loads, there is no retryWhen, so a failed repair request is not resent.
        // Its error goes straight to mErrorHandler.
        mModel.repair(studentId, chooseId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // If mRootView is null when the request ends, hideLoading is skipped.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<RepairResultBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<RepairResultBean> bean) {
                        // Only the code is checked, so code 200 with null data still counts as
                        // success. The captured position tells the view which row was repaired.
                        if (bean != null && bean.getCode() == 200) {
                            mRootView.onRepairSuccess(position);
                        } else {
                            // Falls back to the fixed busy text when the bean or its msg is null
                            // or empty; otherwise the server's msg is shown.
                            mRootView.showMessage(bean == null || TextUtils.isEmpty(bean.getMsg()) ? "系统繁忙，请稍后再试..." : bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy to drop the presenter's hold on the injected objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
