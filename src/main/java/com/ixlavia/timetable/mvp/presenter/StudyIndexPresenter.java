/*
 * Feeds the study index fragment from four requests to the model: the majors, the live lessons,
 * the specialty statistics, and the day's lessons. Each request runs on io, is retried, shows the
 * loading indicator once, hides it when it ends, and is bound to the view's lifecycle.
 * specialtyStudyStatis also starts the day's lesson request, so the two answers arrive
 * independently and in either order. The lesson answer is flattened into one list, or turned into
 * a term-state message when that list is empty.
 */
package com.ixlavia.timetable.mvp.presenter;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.StudyIndexContract;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.ixlavia.timetable.mvp.model.bean.LiveGsonBean;
import com.ixlavia.timetable.mvp.model.bean.SpecialtyStudyBean;
import com.ixlavia.timetable.mvp.model.bean.StudyIndexCourseBean;
import com.ixlavia.timetable.mvp.model.bean.StudyIndexKbBean;
import com.ixlavia.timetable.mvp.model.bean.StudyIndexKbDataBean;
import com.ixlavia.timetable.mvp.model.bean.StudyMajorDataBean;
import com.jess.arms.di.scope.FragmentScope;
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
 * Loads the study index: the majors, the recent live lessons, the specialty statistics and
 * the lessons of the chosen day.
 */
@FragmentScope
public class StudyIndexPresenter extends BasePresenter<StudyIndexContract.Model, StudyIndexContract.View> {
    /**
     * Receives errors from getStudyMajor, whose subscriber does not override onError. The other
     * subscribers send errors to the view instead.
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
    public StudyIndexPresenter(StudyIndexContract.Model model, StudyIndexContract.View rootView) {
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
     * The student's majors; more than one lets the student switch.
     */
    public void getStudyMajor(String studentId, String idCard) {
        // retryWhen is placed above doOnSubscribe, so a retry does not call showLoading again. The
        // second subscribeOn runs that call on the main thread.
        mModel.getStudyMajor(studentId, idCard)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, error or disposal. It skips hideLoading once mRootView is
                    // null.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<StudyMajorDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<StudyMajorDataBean> bean) {
                        // There is no else branch, so a non-200 code or null data leaves the view
                        // unchanged, with no message shown.
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            mRootView.getStudyMajorDone(bean.getData());
                        }
                    }
                });
    }

    /**
     * The live lessons around this day (yyyyMMdd).
     */
    public void getLiveList(String studentId, String date) {
        // Same retry and scheduler layout as the other loads here.
        mModel.getLiveList(studentId, date)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // hideLoading is skipped when mRootView is null.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<LiveGsonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<LiveGsonBean> bean) {
                        // Only the code is checked, so getLiveDone can receive null data on a 200
                        // answer.
                        if (bean != null && bean.getCode() == 200) {
                            mRootView.getLiveDone(bean.getData());
                        } else {
                            mRootView.getLiveError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors left after the retries go to the view's live-lesson error state.
                        mRootView.getLiveError();
                    }
                });
    }

    /**
     * The specialty statistics, then the lessons of this day (yyyyMMdd).
     */
    public void specialtyStudyStatis(String studentId, String date) {
        // Same retry and scheduler layout as the other loads.
        mModel.specialtyStudyStatis(studentId, date)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // hideLoading is skipped when mRootView is null.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<SpecialtyStudyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<SpecialtyStudyBean> bean) {
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            // The student name is read from the same data object and passed
                            // alongside it.
                            mRootView.getSpecialtyDone(bean.getData(), bean.getData().getStudentName());
                        } else {
                            mRootView.getSpecialtyError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures after the retries go to the specialty error state, not the
                        // error handler.
                        mRootView.getSpecialtyError();
                    }
                });
        // Called right after the statistics request is subscribed, without waiting for its answer.
        // Both requests run at once, and each shows and hides loading on its own.
        getKbList(studentId, date);
    }

    /**
     * The lessons of this day; an empty day tells whether the term has not begun or has ended.
     */
    private void getKbList(String studentId, String date) {
        // Same retry and scheduler layout as the other loads. It is reached only through
        // specialtyStudyStatis.
        mModel.getKbList(studentId, date)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // hideLoading is skipped when mRootView is null.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<StudyIndexKbDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<StudyIndexKbDataBean> bean) {
                        // Besides code 200, both the data and its dataList must be non-null, or
                        // the day is shown as empty.
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null && bean.getData().getDataList() != null) {
                            List<StudyIndexCourseBean> list = new ArrayList<>();
                            String termStatus = null;
                            // This loop merges the courses of every entry into one list.
                            // termStatus keeps the first non-null status met. Example: entries
                            // with statuses null, "2", "1" give "2". An entry with a null course
                            // list adds nothing.
                            for (StudyIndexKbBean kb : bean.getData().getDataList()) {
                                if (kb.getCourseList() != null) list.addAll(kb.getCourseList());
                                if (termStatus == null) termStatus = kb.getTermStatus();
                            }
                            // Courses win over the term state. A single course in any entry shows
                            // the list even if termStatus is "1" or "2".
                            if (list.size() != 0) {
                                mRootView.addKbList(list);
                            } else if ("1".equals(termStatus)) {//未开课
                                mRootView.semesterNotBegin();
                            } else if ("2".equals(termStatus)) {//已结课
                                mRootView.semesterEnd();
                            } else {
                                // An empty list with a status other than "1" or "2", or with no
                                // status at all, is shown as an empty day.
                                mRootView.showKbEmpty();
                            }
                        } else {
                            mRootView.showKbEmpty();
                        }
                        // showContent is called after every answer, whichever branch ran, so the
                        // fragment leaves its loading layout.
                        mRootView.showContent();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error path also ends in an empty day plus showContent, so a failed
                        // request does not leave the content hidden.
                        mRootView.showKbEmpty();
                        mRootView.showContent();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base onDestroy, so the injected objects are released with the
        // fragment.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
