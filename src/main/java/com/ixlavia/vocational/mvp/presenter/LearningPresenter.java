/*
 * Loads the learning card in a chain. First it fetches the student record for a phone and id card.
 * Then, using that record's student id and today's date, it requests the major's study statistics
 * and the day's lessons side by side. The record is stored in User unless the call is for the
 * experience account. Failures in the record and statistics steps end in getSpecialtyError on the
 * view, and lesson failures end in showKbEmpty. findTeacher stands apart and only hands the
 * teacher list to User.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.LearningContract;
import com.ixlavia.vocational.mvp.model.bean.AppSpecialtyStudyBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyCourseBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyKbBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyKbDataBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.InstructorBean;
import com.ixlavia.vocational.mvp.model.bean.StudentInfoBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the student learning card: reads the student record (or the experience account's),
 * then the major's study statistics and the lessons for today.
 */
@FragmentScope
public class LearningPresenter extends BasePresenter<LearningContract.Model, LearningContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LearningPresenter(LearningContract.Model model, LearningContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * experience is true for the fixed experience account, which a non-student may look at.
     */
    public void getStudentInfo(String phone, String idCard, boolean experience) {
        mModel.getStudentInfo(phone, idCard)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<StudentInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<StudentInfoBean> bean) {
                        if (bean != null) {
                            // Success needs status 200 and a record. A 200 without data falls to
                            // the else branch and shows whatever message came with it.
                            if (bean.getStatus() == 200 && bean.getData() != null) {
                                // The experience account's record is shown but not kept as the user's own.
                                String studentId = bean.getData().getStudentId();
                                if (!experience) {
                                    User.getInstance().saveStudentInfoBean(bean.getData());
                                }
                                // The date is eight digits, year then month then day, taken from
                                // the device clock when the record arrives. Both follow-up
                                // requests use this one string.
                                String date = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(new Date());
                                // The student id comes from the fetched record even for the
                                // experience account, so the card shows that account's statistics.
                                specialtyStudyStatis(studentId, date);
                            } else {
                                mRootView.showMessage(bean.getMsg());
                                mRootView.getSpecialtyError();
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                            mRootView.getSpecialtyError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to the RxErrorHandler. The view then
                        // gets the same failure signal as for a bad reply.
                        super.onError(t);
                        mRootView.getSpecialtyError();
                    }
                });
    }

    public void specialtyStudyStatis(String studentId, String date) {
        // Public so the statistics can be reloaded with a known student id. Each call also starts
        // getKbList for the same id and date.
        mModel.specialtyStudyStatis(studentId, date)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AppStudyBean<AppSpecialtyStudyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(AppStudyBean<AppSpecialtyStudyBean> bean) {
                        if (bean != null) {
                            // This reply type carries its result in code, not status. The grade id
                            // is handed to the view separately from the same data object.
                            if (bean.getCode() == 200 && bean.getData() != null) {
                                mRootView.getSpecialtyDone(bean.getData(), bean.getData().getGradeId());
                            } else {
                                mRootView.showMessage(bean.getMsg());
                                mRootView.getSpecialtyError();
                            }
                        } else {
                            mRootView.getSpecialtyError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getSpecialtyError();
                    }
                });
        // Subscribed straight after the statistics request rather than from its onNext, so the
        // lessons load in parallel and arrive whether or not the statistics succeed.
        getKbList(studentId, date);
    }

    /**
     * The lessons of this day; an empty day tells whether the term has not begun or has ended.
     */
    private void getKbList(String studentId, String date) {
        // Unlike the statistics request, this one shows no loading indicator.
        mModel.getKbList(studentId, date)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AppStudyBean<AppStudyKbDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(AppStudyBean<AppStudyKbDataBean> bean) {
                        // Anything short of a 200 reply with a day list, including a null list, is
                        // treated as an empty timetable rather than as an error.
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null && bean.getData().getDataList() != null) {
                            List<AppStudyCourseBean> list = new ArrayList<>();
                            String termStatus = null;
                            // Courses from all entries are merged into one list, and termStatus
                            // keeps the first non-null value seen. For example, entries with no
                            // courses and statuses null then "2" give an empty list and termStatus
                            // "2", so semesterEnd is called.
                            for (AppStudyKbBean kb : bean.getData().getDataList()) {
                                if (kb.getCourseList() != null) list.addAll(kb.getCourseList());
                                if (termStatus == null) termStatus = kb.getTermStatus();
                            }
                            // Courses win over term status: any course at all is shown even if the
                            // term status says not begun or ended.
                            if (list.size() != 0) {
                                mRootView.getKbListDone(list);
                            } else if ("1".equals(termStatus)) {//未开课
                                mRootView.semesterNotBegin();
                            } else if ("2".equals(termStatus)) {//已结课
                                mRootView.semesterEnd();
                            } else {
                                // A status other than "1" or "2", or none at all, falls back to
                                // the plain empty view.
                                mRootView.showKbEmpty();
                            }
                        } else {
                            mRootView.showKbEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Failures that outlast the retries also end in the empty timetable.
                        mRootView.showKbEmpty();
                    }
                });
    }

    /**
     * The student's teachers, kept in the session for the chat with the head teacher.
     */
    public void findTeacher(String studentId) {
        // Nothing reaches the view. Only a successful reply passes its content to
        // User.setTeachers; anything else leaves User as it was.
        mModel.findTeacher(studentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<InstructorBean>(mErrorHandler) {
                    @Override
                    public void onNext(InstructorBean bean) {
                        if (bean != null && bean.isSuccess()) {
                            User.getInstance().setTeachers(bean.getContent());
                        }
                    }
                });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
