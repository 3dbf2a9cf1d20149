/*
 * Drives the supervised course player through the injected model. It loads the licence course and
 * the video record, uploads watch progress, loads the comment count, and sends stars and new
 * comments. It also makes the supervision calls for study start, study hour, study end, gathered
 * duration and today's study time. Every call runs its network work on an IO thread with up to
 * three delayed retries, delivers on the main thread and is disposed with the activity's
 * lifecycle. The calls that show a loader wrap the whole retried request in one showLoading and
 * one hideLoading, while the background calls show nothing and several ignore the answer. Success
 * is judged by a getCode() of 200 where an envelope exists; the video record and the progress text
 * come without one.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.ixlavia.vocational.mvp.contract.CourseDetailContract;
import com.ixlavia.vocational.mvp.model.bean.AddCommentBody;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoParentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.CourseDetailCommentCountBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.GatherDurationBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeEndStudyBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeStartStudyBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeStudyHourBody;
import com.ixlavia.vocational.mvp.model.bean.LicenseCourseGsonBean;
import com.ixlavia.vocational.mvp.model.bean.StarCommentBody;
import com.ixlavia.vocational.mvp.model.bean.UserStudyTimeBean;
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
 * Presenter for the supervised course player: the licence course and its video, the progress
 * uploads, comments and stars, and the supervision calls (study start, hour and end, gathered
 * duration, today's study time).
 */
@ActivityScope
public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.Model, CourseDetailContract.View> {
    /**
     * Set by Dagger field injection once the constructor has run, with one instance per activity
     * scope.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * The constructor only hands the model and view to the base class, which keeps them as mModel
     * and mRootView.
     */
    @Inject
    public CourseDetailPresenter(CourseDetailContract.Model model, CourseDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected fields are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Same request as on the catalog tab, but shown with a loader. Success needs both code 200 and
     * non-null data.
     */
    public void getLicenseCourse(String courseId, String courseWareExtendId) {
        mModel.getLicenseCourse(courseId, courseWareExtendId)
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
                .subscribe(new ErrorHandleSubscriber<LicenseCourseGsonBean>(mErrorHandler) {
                    @Override
                    public void onNext(LicenseCourseGsonBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200 && bean.getData() != null) {
                                mRootView.getLicenseCourseDone(bean.getData());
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
        // The seven identifiers go to the model unchanged. This presenter neither checks nor
        // builds them.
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
                        // The bean is passed straight through with no code check, so the view has
                        // to judge it itself. A failed request gives the view no callback at all.
                        mRootView.getVideoInfoDone(bean);
                    }
                });
    }

    /**
     * Saves the progress when a video ends or the screen is left. A failure reaches the view as
     * false, which offers to upload again.
     */
    public void updateStudyVideoTime(String courseId, String chapterId, String taskId, String userId, String xxzyId, String xzbjId, String sf, String studyTime, String totalTime, String startTime, String endTime, String timeString) {
        // All twelve strings, including the times and timeString, are sent as the caller formatted
        // them. This presenter does no time arithmetic.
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
                    // The result is decided by TextUtils.isEmpty. A null or "" answer gives false,
                    // just like a failure, and any non-empty text gives true.
                    @Override
                    public void onNext(String bean) {
                        // The server answers with a text; any answer counts as saved.
                        mRootView.updateVideoDone(!TextUtils.isEmpty(bean));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler reports the throwable first. The view then gets false,
                        // but only after all four tries have failed.
                        super.onError(t);
                        mRootView.updateVideoDone(false);
                    }
                });
    }

    /**
     * The same upload while playing (every minute and before a check screen): no loader and no
     * answer to the view, so playback is not interrupted.
     */
    public void updateStudyVideoTime2(String courseId, String chapterId, String taskId, String userId, String xxzyId, String xzbjId, String sf, String studyTime, String totalTime, String startTime, String endTime, String timeString) {
        // Calls the same model method as updateStudyVideoTime. Because onError is not overridden,
        // a failed upload is seen only by the error handler and the view is never offered a retry.
        mModel.updateStudyVideoTime(courseId, chapterId, taskId, userId, xxzyId, xzbjId, sf, studyTime, totalTime, startTime, endTime, timeString)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String bean) {
                        // 静默调用: 播放中的进度, 结果不需要展示
                    }
                });
    }

    /**
     * Only a 200 code passes the count to the view. Any other code shows the server's message, and
     * a network failure goes only to the error handler.
     */
    public void getCommentCount(String courseId) {
        mModel.getCommentCount(courseId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<CourseDetailCommentCountBean>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<CourseDetailCommentCountBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.getCommentCountDone(bean.getData());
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
     * Same rule as on the comments tab: the view only ever receives true. A non-200 code or a
     * missing body shows a message, and a failure reaches only the error handler.
     */
    public void starComment(StarCommentBody body) {
        mModel.starComment(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.starCommentDone(true);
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
     * Posts a comment behind the loader. A 200 code sends true. A non-200 code shows the server's
     * message and sends false. A network failure reaches only the error handler, so the view does
     * not get false in that case.
     */
    public void addComment(AddCommentBody body) {
        mModel.addComment(body)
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
                .subscribe(new ErrorHandleSubscriber<FaceHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.addCommentDone(true);
                            } else {
                                mRootView.showMessage(bean.getMsg());
                                mRootView.addCommentDone(false);
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Fire and forget: the answer is dropped and failures go only to the error handler, so the
     * caller gets no signal about the outcome either way.
     */
    public void invokeStartStudy(InvokeStartStudyBody body) {
        mModel.invokeStartStudy(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean bean) {
                        // 静默调用: 成功与否暂不处理
                    }
                });
    }

    /**
     * Handled like invokeStartStudy: retried and lifecycle-bound, but nothing is reported back to
     * the view.
     */
    public void invokeStudyHour(InvokeStudyHourBody body) {
        mModel.invokeStudyHour(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean bean) {
                        // 静默调用: 成功与否暂不处理
                    }
                });
    }

    /**
     * Also silent. If the activity's lifecycle ends before the answer arrives, the request is
     * disposed like every other bound call.
     */
    public void invokeEndStudy(InvokeEndStudyBody body) {
        mModel.invokeEndStudy(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean bean) {
                        // 静默调用: 成功与否暂不处理
                    }
                });
    }

    /**
     * Reports every delivered answer through the same view callback.
     */
    public void gatherDuration(GatherDurationBody body) {
        mModel.gatherDuration(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean bean) {
                        // Whatever the answer, today's study time is read again.
                        mRootView.gatherDurationDone();
                    }
                });
    }

    /**
     * projectClassId goes to the model unchanged. Only a code of 200 hands the study time to the
     * view. Other codes and a missing body change nothing, and failures reach only the error
     * handler.
     */
    public void getUserStudyTime(String projectClassId) {
        mModel.getUserStudyTime(projectClassId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<UserStudyTimeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<UserStudyTimeBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.getUserStudyTimeDone(bean.getData());
                            } else {
                                // 静默调用
                            }
                        } else {
                            // 静默调用
                        }
                    }
                });
    }

    /**
     * Returning false keeps this activity-scoped presenter off the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
