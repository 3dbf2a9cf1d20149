/*
 * Three requests feed a course player. getChooseInfo loads the chosen course and passes it on when
 * the status is 200. getVideoInfo passes the video info bean to the view unchecked.
 * updateStudyVideoTime uploads study progress and reports true or false through updateVideoDone.
 * Each request shows the loader while it runs and is disposed with the view's lifecycle. The
 * upload reports false both on an empty reply and on a failure, so every finished upload gives the
 * view one answer.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.ixlavia.vocational.mvp.contract.CourseDetail2Contract;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoParentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.ChooseInfoBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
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
 * Presenter for the plain course player: the chosen course, its videos and the progress uploads.
 */
@ActivityScope
public class CourseDetail2Presenter extends BasePresenter<CourseDetail2Contract.Model, CourseDetail2Contract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CourseDetail2Presenter(CourseDetail2Contract.Model model, CourseDetail2Contract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * This reply uses status 200 for success, where the account presenters use 1; a null reply
     * shows a fixed server-error text.
     */
    public void getChooseInfo(String chooseId) {
        mModel.getChooseInfo(chooseId)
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
                .subscribe(new ErrorHandleSubscriber<HostBean<ChooseInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<ChooseInfoBean> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 200) {
                                mRootView.getChooseInfoDone(bean.getData());
                            } else {
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    /**
     * The answer is the bean itself, with no envelope, and goes to the view as it comes.
     */
    public void getVideoInfo(String courseId, String chapterId, String taskId, String userId, String xxzyId, String xzbjId, String sf) {
        // Uses the same chain as getChooseInfo: the request runs on io, showLoading and
        // hideLoading run on the main thread, and up to 3 retries, 2 seconds apart, happen without
        // a second loader.
        mModel.getVideoInfo(courseId, chapterId, taskId, userId, xxzyId, xzbjId, sf)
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
                .subscribe(new ErrorHandleSubscriber<AppStudyVideoParentInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(AppStudyVideoParentInfoBean bean) {
                        // RxJava 2 never emits null, so bean is non-null here, but none of its
                        // fields are checked before the view gets it.
                        mRootView.getVideoInfoDone(bean);
                    }
                });
    }

    /**
     * Saves the progress when a video ends or the screen is left. A failure reaches the view as
     * false, which offers to upload again.
     */
    public void updateStudyVideoTime(String courseId, String chapterId, String taskId, String userId, String xxzyId, String xzbjId, String sf, String studyTime, String totalTime, String startTime, String endTime, String timeString) {
        // All twelve strings go to the model unchanged; the times and timeString arrive already
        // formatted by the caller.
        mModel.updateStudyVideoTime(courseId, chapterId, taskId, userId, xxzyId, xzbjId, sf, studyTime, totalTime, startTime, endTime, timeString)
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
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    // An empty or null body gives false, so only a non-empty text is reported as
                    // saved; for example, a reply of "ok" gives true.
                    @Override
                    public void onNext(String bean) {
                        // The server answers with a text; any answer counts as saved.
                        mRootView.updateVideoDone(!TextUtils.isEmpty(bean));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError reports the throwable to mErrorHandler once the retries
                        // are spent. The view then gets false, and hideLoading still runs from
                        // doFinally.
                        super.onError(t);
                        mRootView.updateVideoDone(false);
                    }
                });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
