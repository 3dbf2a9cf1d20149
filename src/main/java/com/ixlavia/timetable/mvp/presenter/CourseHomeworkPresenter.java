/*
 * Serves the course homework tab with two independent requests. getHomeworkList fetches the
 * homework for a student, grade, course and date, and passes it on with an open flag, falling back
 * to the empty view on any failure. dynaMogoTodb sends one task's record through the model and
 * signals dynaDone on any answer; it is not retried. Both show loading on the main thread and hide
 * it when their stream ends.
 */
package com.ixlavia.timetable.mvp.presenter;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.CourseHomeworkContract;
import com.ixlavia.timetable.mvp.model.bean.HomeworkGsonBean;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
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

/**
 * Loads the course's homework and syncs a homework record before it is opened.
 */
@FragmentScope
public class CourseHomeworkPresenter extends BasePresenter<CourseHomeworkContract.Model, CourseHomeworkContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger supplies the fragment-scoped model and view, stored by the base class.
     */
    @Inject
    public CourseHomeworkPresenter(CourseHomeworkContract.Model model, CourseHomeworkContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Any failure shows the empty view.
     */
    public void getHomeworkList(String studentId, String gradeId, String courseId, String date) {
        // Retries resubscribe only the model request, since retryWhen is placed above
        // doOnSubscribe; the loading indicator therefore appears once per call.
        mModel.getHomeworkList(studentId, gradeId, courseId, date)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<HomeworkGsonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<HomeworkGsonBean> bean) {
                        // A null answer, a code other than 200 or null data all end in the empty
                        // view, like a failure; otherwise the flag is true for any openStatus but
                        // "0", so null or "1" both count as open.
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            // openStatus "0": the homework of this course is not open yet
                            mRootView.addHomeworkData(bean.getData().getHomeworkList(), !"0".equals(bean.getData().getOpenStatus()));
                        } else {
                            mRootView.homeworkEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.homeworkEmptyView();
                    }
                });
    }

    /**
     * Syncs the student's record of one homework task to the study platform.
     */
    public void dynaMogoTodb(String termCourseId, String classId, String studentId, String taskId) {
        // Unlike the list, this call has no retryWhen, so a single failure ends it; errors go to
        // the ErrorHandleSubscriber default, which passes them to mErrorHandler, and dynaDone is
        // then not called.
        mModel.dynaMogoTodb(termCourseId, classId, studentId, taskId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String bean) {
                        // The returned string is not inspected: any emitted value counts as done.
                        mRootView.dynaDone();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown; both request methods build subscribers from
        // mErrorHandler, so neither should run after this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
