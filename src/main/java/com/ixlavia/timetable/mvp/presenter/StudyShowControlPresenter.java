/*
 * Fetches the student's perfect state for the fragment that chooses what to show. A usable answer
 * is stored in the TimeTableCourseManager singleton and then passed to the view. Any other answer
 * is shown as a message. The request runs on io, is retried, shows loading once, hides it at the
 * end, and is bound to the view's lifecycle.
 */
package com.ixlavia.timetable.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.ixlavia.timetable.app.TimeTableCourseManager;
import com.ixlavia.timetable.mvp.contract.StudyShowControlContract;
import com.ixlavia.timetable.mvp.model.bean.PerfectStateGsonBean;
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
 * Asks for the student's state; the answer is kept in TimeTableCourseManager (its pay flags pick
 * the pages) and handed to the view.
 */
@FragmentScope
public class StudyShowControlPresenter extends BasePresenter<StudyShowControlContract.Model, StudyShowControlContract.View> {
    /**
     * Handles this presenter's stream errors, because its subscriber does not override onError.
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
    public StudyShowControlPresenter(StudyShowControlContract.Model model, StudyShowControlContract.View rootView) {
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
     * The state of the student with this id.
     */
    public void getPerfectState(String studentId) {
        // retryWhen sits above doOnSubscribe, so only the model's request is resubscribed on a
        // retry and showLoading runs once, on the main thread.
        mModel.getPerfectState(studentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on completion, error or disposal. hideLoading is skipped when mRootView
                    // is null.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PerfectStateGsonBean>(mErrorHandler) {
                    @Override
                    public void onNext(PerfectStateGsonBean bean) {
                        // Only code 200 with non-null data is stored. A failed answer leaves
                        // whatever state the manager already holds.
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            // Kept under the current StudentId before the view reads the pay flags from it.
                            TimeTableCourseManager.getInstance().setCourseState(bean.getData());
                            // Called after setCourseState, so the view reads the freshly stored
                            // state.
                            mRootView.perfectStatusDone(bean.getData());
                        } else {
                            // Shows the server's msg, or the fixed busy text when the bean or msg
                            // is null or empty.
                            mRootView.showMessage(bean == null || TextUtils.isEmpty(bean.getMsg()) ? "系统繁忙，请稍后再试..." : bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy so the presenter stops holding the injected objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
