/*
 * Loads a student's university home data. Majors, live lessons, the day's timetable and
 * recommended courses each go to their own view callback, and their error, null and bad-code paths
 * each call a matching empty or error callback. The head-teacher request is the exception: it
 * writes its result into the User singleton and never calls the view. All requests run on an IO
 * thread with up to 3 retries 2 seconds apart, deliver on the main thread and are bound to the
 * view's lifecycle.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.UniversityContract;
import com.ixlavia.vocational.mvp.model.bean.AppLiveGsonBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyCourseBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyKbBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyKbDataBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyMajorDataBean;
import com.ixlavia.vocational.mvp.model.bean.InstructorBean;
import com.ixlavia.vocational.mvp.model.bean.RecommendCourseBean;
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
 * Presenter for the university home: the student's majors, the head teacher, the live lessons, the
 * day's timetable and the recommended courses.
 */
@FragmentScope
public class UniversityPresenter extends BasePresenter<UniversityContract.Model, UniversityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public UniversityPresenter(UniversityContract.Model model, UniversityContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected helpers with the fragment; the request methods read mErrorHandler,
        // so they must not run after this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Code 200 alone is not enough here: a 200 reply with null data also shows the no-data state.
     */
    public void getStudyMajor(String studentId, String idCard) {
        mModel.getStudyMajor(studentId, idCard)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AppStudyBean<AppStudyMajorDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(AppStudyBean<AppStudyMajorDataBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200 && bean.getData() != null) {
                                mRootView.getStudyMajorDone(bean.getData());
                            } else {
                                mRootView.showNoData();
                            }
                        } else {
                            mRootView.showNoData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the global handler report the error first; showNoData
                        // then puts the page into its empty state.
                        super.onError(t);
                        mRootView.showNoData();
                    }
                });
    }

    /**
     * Makes no view call on any path. A successful reply overwrites the teachers stored in the
     * User singleton, and a failed or unsuccessful one leaves the stored value as it was.
     */
    public void findTeacher(String studentId) {
        mModel.findTeacher(studentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<InstructorBean>(mErrorHandler) {
                    @Override
                    public void onNext(InstructorBean bean) {
                        // 静默调用: 结果不需要展示, 班主任聊天用
                        if (bean != null && bean.isSuccess()) {
                            User.getInstance().setTeachers(bean.getContent());
                        }
                    }
                });
    }

    public void getLiveList(String studentId, String date) {
        mModel.getLiveList(studentId, date)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AppStudyBean<AppLiveGsonBean>>(mErrorHandler) {
                    // A 200 reply is passed on even when its data is null; any other code, a null
                    // reply or an error ends in getLiveError.
                    @Override
                    public void onNext(AppStudyBean<AppLiveGsonBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.getLiveDone(bean.getData());
                            } else {
                                mRootView.getLiveError();
                            }
                        } else {
                            mRootView.getLiveError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getLiveError();
                    }
                });
    }

    public void getKbList(String studentId, String date) {
        mModel.getKbList(studentId, date)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AppStudyBean<AppStudyKbDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(AppStudyBean<AppStudyKbDataBean> bean) {
                        // The wrapper, its data and its day list must all be present; otherwise
                        // the empty timetable is shown.
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null && bean.getData().getDataList() != null) {
                            // The day entries' courses make one list.
                            List<AppStudyCourseBean> courses = new ArrayList<>();
                            // Flattens the days into one list. Entries with 2 and 3 courses give
                            // one list of 5, and a null entry or a null course list adds nothing.
                            // An empty day list still reaches getKbListDone, with an empty list,
                            // rather than showKbEmpty.
                            for (AppStudyKbBean kbBean : bean.getData().getDataList()) {
                                if (kbBean != null && kbBean.getCourseList() != null) {
                                    courses.addAll(kbBean.getCourseList());
                                }
                            }
                            mRootView.getKbListDone(courses);
                        } else {
                            mRootView.showKbEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is reported by the global handler, then the timetable falls
                        // back to its empty state.
                        super.onError(t);
                        mRootView.showKbEmpty();
                    }
                });
    }

    public void recommendCourse() {
        mModel.recommendCourse()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<RecommendCourseBean>(mErrorHandler) {
                    // Code 200 passes the data on; any other code, a null reply or an error calls
                    // recommendCourseError.
                    @Override
                    public void onNext(RecommendCourseBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.recommendCourseDone(bean.getData());
                            } else {
                                mRootView.recommendCourseError();
                            }
                        } else {
                            mRootView.recommendCourseError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.recommendCourseError();
                    }
                });
    }

    /**
     * False tells the base presenter not to register this object with the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
