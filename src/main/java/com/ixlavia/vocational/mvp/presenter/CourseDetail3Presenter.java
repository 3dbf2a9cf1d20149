/*
 * Serves a course player that talks to two backends. getChooseInfo, getUserCurrentTrainingTime and
 * the progress uploads use HostBean or String replies, with status 200 as success. The society
 * calls reply with SocietyHostBean and use code 200. Only getChooseInfo, getVideoInfo and
 * updateStudyVideoTime show the loader, and every other call runs quietly. The view hears from
 * those quiet calls only for the training period, today's study time, a refused start or hour, and
 * a gathered duration. All streams are tied to the view's lifecycle and retried up to 3 times, 2
 * seconds apart, before an error reaches mErrorHandler.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.ixlavia.vocational.mvp.contract.CourseDetail3Contract;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoParentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.ChooseInfoBean;
import com.ixlavia.vocational.mvp.model.bean.GatherDurationBody;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyEndStudyBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyStartStudyBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyStudyHourBody;
import com.ixlavia.vocational.mvp.model.bean.TrainingTimeBean;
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
 * Presenter for the society platform's course player: the chosen course, its videos and progress,
 * the training period, and the supervision calls (study start, hour and end, gathered duration,
 * today's study time). The platform refuses a start or an hour once the day's study is over.
 */
@ActivityScope
public class CourseDetail3Presenter extends BasePresenter<CourseDetail3Contract.Model, CourseDetail3Contract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CourseDetail3Presenter(CourseDetail3Contract.Model model, CourseDetail3Contract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The quiet society calls are still bound to the view's lifecycle, so they are disposed
        // with it. Clearing mErrorHandler here means none may start after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Status 200, not 1, is the success code for this reply; a null reply shows a fixed
     * server-error text.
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
     * The video id takes the place of a task id. showLoading is moved to the main thread by the
     * later subscribeOn and shown only once despite retries.
     */
    public void getVideoInfo(String courseId, String chapterId, String videoId, String userId, String xxzyId, String xzbjId, String sf) {
        mModel.getVideoInfo(courseId, chapterId, videoId, userId, xxzyId, xzbjId, sf)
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
                        // The bean reaches the view unchecked; RxJava 2 never emits null, but its
                        // fields may be unset.
                        mRootView.getVideoInfoDone(bean);
                    }
                });
    }

    /**
     * Saves the progress when a video ends or the screen is left. A failure reaches the view as
     * false, which offers to upload again.
     */
    public void updateStudyVideoTime(String courseId, String chapterId, String videoId, String userId, String xxzyId, String xzbjId, String sf, String studyTime, String totalTime, String studentSign, String totalSign, String status) {
        mModel.updateStudyVideoTime(courseId, chapterId, videoId, userId, xxzyId, xzbjId, sf, studyTime, totalTime, studentSign, totalSign, status)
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
                    // A non-empty text gives true and an empty or null body gives false;
                    // hideLoading runs afterwards in doFinally.
                    @Override
                    public void onNext(String bean) {
                        // The server answers with a text; any answer counts as saved.
                        mRootView.updateVideoDone(!TextUtils.isEmpty(bean));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The throwable goes to mErrorHandler first, and the view gets false only
                        // after the third retry has failed.
                        super.onError(t);
                        mRootView.updateVideoDone(false);
                    }
                });
    }

    /**
     * The same upload while playing: no loader and no answer to the view.
     */
    public void updateStudyVideoTime2(String courseId, String chapterId, String videoId, String userId, String xxzyId, String xzbjId, String sf, String studyTime, String totalTime, String studentSign, String totalSign, String status) {
        // Sends the same twelve fields to the same model method as updateStudyVideoTime, without
        // doOnSubscribe or doFinally. A failure after the 3 retries reaches only mErrorHandler,
        // whose handling is the only trace of a lost mid-play upload.
        mModel.updateStudyVideoTime(courseId, chapterId, videoId, userId, xxzyId, xzbjId, sf, studyTime, totalTime, studentSign, totalSign, status)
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
     * Runs without the loader. Status 200 passes the training period to
     * getUserCurrentTrainingTimeDone, and since only the status is checked, that data may be null.
     * Any other status shows the server's message.
     */
    public void getUserCurrentTrainingTime(String mobile, String companyId, String deptId) {
        mModel.getUserCurrentTrainingTime(mobile, companyId, deptId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<TrainingTimeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<TrainingTimeBean> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 200) {
                                mRootView.getUserCurrentTrainingTimeDone(bean.getData());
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
     * Quietly looks up today's study time by project class id. Code 200 passes the data to
     * getUserStudyTimeDone. Any other code, a null reply and a failure all leave the view
     * untouched, apart from mErrorHandler's handling of the failure.
     */
    public void getSocietyStudyTime(String projectClassId) {
        mModel.getSocietyStudyTime(projectClassId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean<UserStudyTimeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean<UserStudyTimeBean> bean) {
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
     * Sent without a loader; a successful start with code 200 produces no callback at all.
     */
    public void societyStartStudy(SocietyStartStudyBody body) {
        mModel.societyStartStudy(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean bean) {
                        // A refused start ends today's study: the message is shown and the player pauses.
                        if (bean != null && bean.getCode() != 200) {
                            // showMessage comes first, so the refusal text is up before studyOver2
                            // runs. A null reply matches neither case and is ignored, as is a
                            // network failure, which only reaches mErrorHandler.
                            mRootView.showMessage(bean.getMsg());
                            mRootView.studyOver2();
                        }
                    }
                });
    }

    /**
     * Reports a study hour quietly; code 200 gives no callback.
     */
    public void societyStudyHour(SocietyStudyHourBody body) {
        mModel.societyStudyHour(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean bean) {
                        // A refused hour means the day's study time is used up: the view says so and leaves.
                        if (bean != null && bean.getCode() != 200) {
                            // Unlike a refused start, no message is shown here, and studyOver is
                            // the view's only reaction. A null reply or a network failure does not
                            // trigger it.
                            mRootView.studyOver();
                        }
                    }
                });
    }

    /**
     * Reports the end of study. The reply is read by nothing, so to the view a refused end and a
     * failed one look the same.
     */
    public void societyEndStudy(SocietyEndStudyBody body) {
        mModel.societyEndStudy(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean bean) {
                        // 静默调用: 成功与否暂不处理
                    }
                });
    }

    /**
     * Sends the gathered duration quietly. gatherDurationDone fires on any delivered reply, code
     * 200 or not, but not on a network failure, which ends at mErrorHandler after the retries.
     */
    public void societyGatherDuration(GatherDurationBody body) {
        mModel.societyGatherDuration(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean bean) {
                        // Whatever the answer, today's study time is read again.
                        mRootView.gatherDurationDone();
                    }
                });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
