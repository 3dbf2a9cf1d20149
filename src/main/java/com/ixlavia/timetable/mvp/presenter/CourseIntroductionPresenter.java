/*
 * Feeds the course introduction tab from two independent requests for the same student and course:
 * the course information and the course's teachers. Each runs on an io thread with retries and
 * shows and hides loading on its own. Information failures surface as a message, with the content
 * shown either way; teacher failures leave the teacher section untouched.
 */
package com.ixlavia.timetable.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.ixlavia.timetable.mvp.contract.CourseIntroductionContract;
import com.ixlavia.timetable.mvp.model.bean.CourseInformationBean;
import com.ixlavia.timetable.mvp.model.bean.CourseTeacherInfoBean;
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
 * Loads the course information and the course's teachers for the introduction tab.
 */
@FragmentScope
public class CourseIntroductionPresenter extends BasePresenter<CourseIntroductionContract.Model, CourseIntroductionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CourseIntroductionPresenter(CourseIntroductionContract.Model model, CourseIntroductionContract.View rootView) {
        // Keeps the fragment-scoped model and view from Dagger in the base class.
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        // No event bus registration for this presenter.
        return false;
    }

    /**
     * The introduction; the content is shown once it has answered.
     */
    public void getCourseInformationBean(String studentId, String courseId) {
        // showLoading fires once per call because retryWhen, placed above it, resubscribes only
        // the model request.
        mModel.getCourseInformationBean(studentId, courseId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs on disposal by the lifecycle binding, so the view is
                    // checked before hiding loading.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<CourseInformationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<CourseInformationBean> bean) {
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            mRootView.addData(bean.getData());
                        } else {
                            // The server's msg is shown when present; a null answer or an empty
                            // msg falls back to the generic system-busy text.
                            mRootView.showMessage(bean == null || TextUtils.isEmpty(bean.getMsg()) ? "系统繁忙，请稍后再试..." : bean.getMsg());
                        }
                        // Runs after either branch, so the content is shown even when the answer
                        // was rejected.
                        mRootView.showContent();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure after the retries shows the same generic text; overriding
                        // without super bypasses the default handling by mErrorHandler.
                        mRootView.showMessage("系统繁忙，请稍后再试...");
                        mRootView.showContent();
                    }
                });
    }

    /**
     * The teacher cards; without an answer they stay hidden.
     */
    public void getCourseTeacherInfo(String studentId, String courseId) {
        mModel.getCourseTeacherInfo(studentId, courseId)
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
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<CourseTeacherInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<CourseTeacherInfoBean> bean) {
                        // Anything but a 200 answer with data is ignored here, and onError is not
                        // overridden, so failures go only to mErrorHandler through the default
                        // subscriber.
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            mRootView.addCourseTeacherInfo(bean.getData());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both request methods build subscribers from mErrorHandler, so they must run before this
        // release.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
