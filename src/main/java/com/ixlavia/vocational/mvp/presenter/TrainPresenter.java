/*
 * Loads the training page's data with one request per method, each on the same path. The model
 * call runs on an IO thread with up to 3 retries 2 seconds apart. The reply is delivered on the
 * main thread, the subscription is bound to the view's lifecycle, and the reply's success code is
 * checked before the matching view callback. The success value depends on the wrapper:
 * FaceHostBean and SocietyHostBean use code 200, while HostBean uses status 200 for the special
 * count but status 1 for the advert. A null reply shows a fixed server-trouble message, and errors
 * go only to the global RxErrorHandler.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.TrainContract;
import com.ixlavia.vocational.mvp.model.bean.AdDataBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBody;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SpecialCountBean;
import com.ixlavia.vocational.mvp.model.bean.TrainStatusBean;
import com.ixlavia.vocational.mvp.model.bean.UserStudyTimeBean;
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
 * Presenter for the enterprise training page: the user's training status, special-course count,
 * advert, the supervision settings of a course (company or society platform) and today's study time.
 */
@FragmentScope
public class TrainPresenter extends BasePresenter<TrainContract.Model, TrainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public TrainPresenter(TrainContract.Model model, TrainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected helpers with the fragment; every request method passes
        // mErrorHandler to its subscriber, so none may be called after this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Reads the user's training status without a loading state. A FaceHostBean code of 200 passes
     * the data on; any other code shows the reply's msg.
     */
    public void getUserInfo() {
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<TrainStatusBean>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<TrainStatusBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.getUserInfoDone(bean.getData());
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
     * HostBean's status is compared with 200 here, unlike the advert request, which expects 1 from
     * the same wrapper type.
     */
    public void getMySpecialCount() {
        mModel.getMySpecialCount()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<SpecialCountBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<SpecialCountBean> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 200) {
                                mRootView.getMySpecialCountDone(bean.getData());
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
     * The advert is optional. A reply whose status is not 1 is dropped with no view call and no
     * message, while a null reply still shows the fixed message.
     */
    public void getAd(String adPosition) {
        mModel.getAd(adPosition)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<AdDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<AdDataBean> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 1) {
                                mRootView.getAdDone(bean.getData());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Fetches the company platform's supervision settings for the given class. doOnSubscribe shows
     * loading once per call, on the main thread because of the second subscribeOn, and doFinally
     * hides it on success, error or disposal.
     */
    public void getCompanyConfig(String projectClassId) {
        mModel.getCompanyConfig(projectClassId)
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
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<CompanyConfigBean>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<CompanyConfigBean> bean) {
                        if (bean != null) {
                            // A code other than 200 shows the server's msg, and the view keeps its
                            // previous settings.
                            if (bean.getCode() == 200) {
                                mRootView.getCompanyConfigDone(bean.getData());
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
     * Takes the same path as getCompanyConfig, but for the society platform. The request body is
     * passed through unchanged and the reply is wrapped in SocietyHostBean.
     */
    public void getConfig(ConfigBody body) {
        mModel.getConfig(body)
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
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean<ConfigBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean<ConfigBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.getConfigDone(bean.getData());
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
     * Reads today's study time for the class from the company platform, with the same loading
     * handling as the config requests.
     */
    public void getUserStudyTime(String projectClassId) {
        mModel.getUserStudyTime(projectClassId)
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
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<UserStudyTimeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<UserStudyTimeBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.getUserStudyTimeDone(bean.getData());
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
     * Society counterpart of getUserStudyTime. Both deliver to getUserStudyTimeDone, so the view
     * gets the same callback whichever platform answered.
     */
    public void getSocietyStudyTime(String projectClassId) {
        mModel.getSocietyStudyTime(projectClassId)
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
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean<UserStudyTimeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean<UserStudyTimeBean> bean) {
                        if (bean != null) {
                            // A code other than 200 shows the server's msg instead of delivering a
                            // time.
                            if (bean.getCode() == 200) {
                                mRootView.getUserStudyTimeDone(bean.getData());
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
     * False tells the base presenter not to register this object with the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
