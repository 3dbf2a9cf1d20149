/*
 * Drives the lessons calendar screen: each public call sends one or two model requests on an io
 * thread, shows loading on the main thread while they run, and hands results to the view only when
 * the answer's code is 200. specialtyStudyStatis also starts the day's lesson request, whose
 * results are merged over days and mapped to the list, a term-state message or an empty state.
 * Streams are bound to the view's lifecycle, and onDestroy drops the injected helpers.
 */
package com.ixlavia.timetable.mvp.presenter;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.CourseCalendarContract;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.ixlavia.timetable.mvp.model.bean.LiveGsonBean;
import com.ixlavia.timetable.mvp.model.bean.SpecialtyStudyBean;
import com.ixlavia.timetable.mvp.model.bean.StudyIndexCourseBean;
import com.ixlavia.timetable.mvp.model.bean.StudyIndexKbBean;
import com.ixlavia.timetable.mvp.model.bean.StudyIndexKbDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Loads the lessons calendar: the month's live lessons and, for the chosen day, the specialty
 * statistics and the lessons.
 */
@ActivityScope
public class CourseCalendarPresenter extends BasePresenter<CourseCalendarContract.Model, CourseCalendarContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber, which reports failures that reach onError after the
     * retries.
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
    public CourseCalendarPresenter(CourseCalendarContract.Model model, CourseCalendarContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * The live lessons of this month (yyyyMM).
     */
    public void getLiveList(String studentId, String date) {
        // The first subscribeOn runs the request on an io thread; the later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread,
        // and observeOn delivers results there.
        mModel.getLiveList(studentId, date)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The view is checked because it can be cleared before the stream finishes.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<LiveGsonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<LiveGsonBean> bean) {
                        // Any other code is dropped without a message, and a 200 answer with null
                        // data still reaches the view as null.
                        if (bean != null && bean.getCode() == 200) {
                            mRootView.getLiveDone(bean.getData());
                        }
                    }
                });
    }

    /**
     * The specialty statistics, then the lessons of this day (yyyyMMdd).
     */
    public void specialtyStudyStatis(String studentId, String date) {
        mModel.specialtyStudyStatis(studentId, date)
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
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<SpecialtyStudyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<SpecialtyStudyBean> bean) {
                        // Data must be non-null here because the student name is read from it.
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            mRootView.getSpecialtyDone(bean.getData(), bean.getData().getStudentName());
                        }
                    }
                });
        // Starts at once, not after the statistics answer arrives, so both requests run side by
        // side and either may finish first.
        getKbList(studentId, date);
    }

    /**
     * The lessons of this day; an empty day tells whether the term has not begun or has ended.
     */
    private void getKbList(String studentId, String date) {
        mModel.getKbList(studentId, date)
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
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<StudyIndexKbDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<StudyIndexKbDataBean> bean) {
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null && bean.getData().getDataList() != null) {
                            List<StudyIndexCourseBean> list = new ArrayList<>();
                            String termStatus = null;
                            // Lessons of every returned day are merged into one list, and the term
                            // state is taken from the first day that has one.
                            for (StudyIndexKbBean kb : bean.getData().getDataList()) {
                                if (kb.getCourseList() != null) list.addAll(kb.getCourseList());
                                if (termStatus == null) termStatus = kb.getTermStatus();
                            }
                            // Example: two days with empty lists and term states "1" and "2" end
                            // in semesterNotBegin, since only the first state counts; state "0" or
                            // none shows the empty view.
                            if (list.size() != 0) {
                                mRootView.addKbList(list);
                            } else if ("1".equals(termStatus)) {//未开课
                                mRootView.semesterNotBegin();
                            } else if ("2".equals(termStatus)) {//已结课
                                mRootView.semesterEnd();
                            } else {
                                mRootView.showKbEmpty();
                            }
                        } else {
                            // A failed code, missing data or a missing day list also shows the
                            // empty view.
                            mRootView.showKbEmpty();
                        }
                    }

                    // Replaces the inherited error handling, so after the retries fail the day
                    // simply shows as empty.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showKbEmpty();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the injected helpers so the presenter holds no
        // references to them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
