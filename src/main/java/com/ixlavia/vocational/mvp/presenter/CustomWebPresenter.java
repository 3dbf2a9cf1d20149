/*
 * Wraps each of the in-app browser's server calls in the same RxJava chain: the request runs on an
 * IO thread, gets up to three retries two seconds apart, is delivered on the main thread and is
 * dropped when the view's lifecycle ends. syncMember and reportDuration ignore their replies. The
 * rest check an envelope, status 1 for HostBean replies and code 200 for FaceHostBean and
 * SocietyHostBean ones, then call the matching view method or show the server's message. None of
 * them overrides onError, so a failed request reaches only the shared RxErrorHandler and the view
 * gets no callback.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.CustomWebContract;
import com.ixlavia.vocational.mvp.model.bean.CityCodeBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBody;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SyncMemberBody;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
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
 * Presenter for the in-app browser: member sync, duration reports, the re-login that refreshes the
 * user, WeChat binding, the study settings and times of a course, and the site and region checks.
 */
@ActivityScope
public class CustomWebPresenter extends BasePresenter<CustomWebContract.Model, CustomWebContract.View> {
    /**
     * Injected with the presenter and cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CustomWebPresenter(CustomWebContract.Model model, CustomWebContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The subscriber is there only so errors pass through the shared handler; nothing is sent to
     * the view.
     */
    public void syncMember(SyncMemberBody body) {
        mModel.syncMember(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean bean) {
                        // 静默调用: 结果不需要展示
                    }
                });
    }

    /**
     * Uses the same pattern as syncMember, with a String reply. A failed report gets only the
     * automatic retries, and the view is never told about it.
     */
    public void reportDuration(ReportDurationBody body) {
        mModel.reportDuration(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String bean) {
                        // 静默调用: 结果不需要展示
                    }
                });
    }

    /**
     * Success needs both status 1 and non-null data. Status 1 with no data falls through to
     * showMessage with whatever message the bean carries.
     */
    public void login(String username, String password) {
        mModel.login(username, password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<UserBean> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 1 && bean.getData() != null) {
                                // The user is stored before loginDone, so the view can read the
                                // refreshed user when it reacts.
                                User.getInstance().saveUserBean(bean.getData());
                                mRootView.loginDone();
                            } else {
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            // This fixed fallback text is shown when the reply is null, and every
                            // method below uses the same text.
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Only the status is checked and the bean's data is never read, so the raw HostBean type is
     * enough.
     */
    public void bindWx(String userId, String code) {
        mModel.bindWx(userId, code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 1) {
                                mRootView.bindWxDone();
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
     * host goes to the model unchanged. On code 200 the data goes to the view even when it is
     * null, unlike login, which also checks the data.
     */
    public void getCompanyConfig(String host) {
        mModel.getCompanyConfig(host)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<CompanyConfigBean>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<CompanyConfigBean> bean) {
                        if (bean != null) {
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
     * Handled the same way as getCompanyConfig but with the SocietyHostBean envelope, which also
     * signals success with code 200.
     */
    public void getConfig(ConfigBody body) {
        mModel.getConfig(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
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
     * Turns the reply into a boolean: status 1 gives checkSiteDone(true) and any other status, for
     * example 0, gives checkSiteDone(false) without showing the server's message.
     */
    public void checkSite(String regionName) {
        mModel.checkSite(regionName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean bean) {
                        if (bean != null) {
                            mRootView.checkSiteDone(bean.getStatus() == 1);
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Both getUserStudyTime and getSocietyStudyTime end in getUserStudyTimeDone. They differ only
     * in the model request and the envelope type, so the view handles both results the same way.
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
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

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
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    /**
     * regionNames goes to the model as one string. As in login, success needs status 1 and
     * non-null data before regionTranslateDone is called.
     */
    public void regionTranslate(String regionNames) {
        mModel.regionTranslate(regionNames)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<CityCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<CityCodeBean> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 1 && bean.getData() != null) {
                                mRootView.regionTranslateDone(bean.getData());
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
     * Returning false means the presenter is not registered with the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
