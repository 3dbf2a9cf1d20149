/*
 * Sends the main screen's server requests and turns each response into one call on the view. Each
 * public method asks the injected model for one request, runs it on the IO scheduler with retries,
 * moves the result to the main thread and reads the response envelope. HostBean responses succeed
 * on status 1 and FaceHostBean responses on code 200. The Open-API token takes two calls made in
 * order by the caller: getApiCode hands its data to the view, and getAccessToken takes the code
 * back as a string. The push switch and duration calls ignore the response body.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import android.text.TextUtils;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.mvp.contract.Main2Contract;
import com.ixlavia.vocational.mvp.model.bean.CityCodeBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.OfficialAccountBean;
import com.ixlavia.vocational.mvp.model.bean.OpenApiCodeBean;
import com.ixlavia.vocational.mvp.model.bean.OpenApiTokenBean;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.VersionBean;
import com.ixlavia.vocational.mvp.model.bean.VirtualBean;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vector.update_app.UpdateAppBean;
import java.util.List;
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
 * Presenter for the main screen: update check, site and region checks, the single-login check,
 * the Open-API token, the IM account lists and push switches, and the duration heartbeat.
 */
@ActivityScope
public class Main2Presenter extends BasePresenter<Main2Contract.Model, Main2Contract.View> {
    /**
     * Every ErrorHandleSubscriber below reports to this handler. No subscriber in this class
     * overrides onError, so a request that still fails after its retries reaches only this handler
     * and never the view.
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
     * Dagger builds the presenter with the model and view of this activity. The base class keeps
     * them as mModel and mRootView, which every request method below reads.
     */
    @Inject
    public Main2Presenter(Main2Contract.Model model, Main2Contract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // After the base teardown, the injected references are dropped so the presenter no longer
        // holds the application or the handlers once the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Asks the app store for the newest version; the view shows the update dialog or nothing.
     */
    public void checkUpdate(String appCode, String version) {
        // Each method below uses this same chain. subscribeOn runs the request on the IO
        // scheduler, and RetryWithDelay(3, 2) resubscribes up to 3 more times, 2 seconds apart, so
        // a failure reaches the handler only after the fourth attempt. observeOn comes after the
        // retry, so only the final result is moved to the main thread where the view is touched.
        // The lifecycle binding disposes the subscription at the view's matching lifecycle event,
        // so a late response is not delivered.
        mModel.checkUpdate(appCode, version)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VersionBean>(mErrorHandler) {
                    @Override
                    public void onNext(VersionBean bean) {
                        // 应用商店的版本与当前版本不同即有更新
                        if (bean != null && !TextUtils.isEmpty(bean.getVersionName())
                                && !TextUtils.isEmpty(bean.getUrl())
                                && !bean.getVersionName().equals(version)) {
                            // Example: the store returns versionName "2.1.0" with a url, and the
                            // caller passed "2.0.0". The strings differ, so this bean is built.
                            // The test is plain string inequality, so any different name counts, a
                            // lower one included.
                            UpdateAppBean updateAppBean = new UpdateAppBean();
                            updateAppBean.setUpdate("Yes");
                            updateAppBean.setNewVersion(bean.getVersionName());
                            updateAppBean.setApkFileUrl(bean.getUrl());
                            updateAppBean.setUpdateLog(bean.getContent());
                            updateAppBean.setTargetSize(bean.getSize());
                            // Forced only when isForce is exactly the string "1"; null, "0" or any
                            // other value leaves the update optional.
                            updateAppBean.setConstraint("1".equals(bean.getIsForce()));
                            mRootView.checkUpdateSuccess(updateAppBean);
                        } else {
                            // Reached for a null bean, an empty name or url, or a name equal to
                            // the current version. Request failures never get here.
                            mRootView.noUpdateSuccess();
                        }
                    }
                });
    }


    public void checkSite(String regionName) {
        // The bean is read as a raw HostBean. A null bean gives no callback at all, and any status
        // other than 1 becomes checkSiteDone(false).
        mModel.checkSite(regionName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean bean) {
                        // status 1: 当前区域已开通教育服务
                        if (bean != null) {
                            mRootView.checkSiteDone(bean.getStatus() == 1);
                        }
                    }
                });
    }


    public void regionTranslate(String regionNames) {
        // There are three outcomes. Status 1 with non-null data goes to regionTranslateDone.
        // Status 1 with null data, or any other status, shows the server's own msg. A null bean
        // shows a fixed server-error text.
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
     * Asks whether this login is still the current one (single-device login).
     */
    public void checkLogin() {
        // Only code 200 passes true, and any other code passes false. A null bean or a failed
        // request leaves the view with no callback.
        mModel.checkLogin()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean bean) {
                        // code 200: 登录仍有效; 其它: 已在其它终端登录
                        if (bean != null) {
                            mRootView.checkLoginDone(bean.getCode() == 200);
                        }
                    }
                });
    }

    /**
     * First step of the Open-API token chain; the code goes on to getAccessToken.
     */
    public void getApiCode() {
        // Sends the format "json" and the APPID constant. Status 1 passes the data on without a
        // null check. Any other status is dropped with no callback, and only a null bean shows the
        // fixed message.
        mModel.getApiCode("json", AppConstants.APPID)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<OpenApiCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<OpenApiCodeBean> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 1) {
                                mRootView.getApiCodeDone(bean.getData());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }


    public void getAccessToken(String code) {
        // Sends the app id, the app secret and the code supplied by the caller together. As in
        // getApiCode, a status other than 1 is dropped silently.
        mModel.getAccessToken("json", AppConstants.APPID, AppConstants.APPSECRET, code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<OpenApiTokenBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<OpenApiTokenBean> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 1) {
                                mRootView.getAccessTokenDone(bean.getData());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }


    public void officialList(String sign, String appId, String timestamp) {
        // The list is passed on as received, possibly null or empty. A code other than 200 gives
        // the view no callback. The sign, appId and timestamp are sent exactly as the caller gives
        // them.
        mModel.officialList(sign, appId, timestamp)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<List<OfficialAccountBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<List<OfficialAccountBean>> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.officialListDone(bean.getData());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }


    public void virtualList(String sign, String appId, String timestamp) {
        // Same contract as officialList, for the VirtualBean list.
        mModel.virtualList(sign, appId, timestamp)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<List<VirtualBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<List<VirtualBean>> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.virtualListDone(bean.getData());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    /**
     * App in the foreground: the IM server stops sending pushes.
     */
    public void closeApns(String token, String appId, String timestamp, String account) {
        // The response is ignored, and a failure goes only to the error handler. If the view's
        // lifecycle ends first, the subscription is disposed and no result is handled.
        mModel.closeApns(token, appId, timestamp, account)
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
     * App in the background: the IM server sends pushes.
     */
    public void openApns(String token, String appId, String timestamp, String account) {
        // Same handling as closeApns, with the opposite switch and the same four caller-supplied
        // values.
        mModel.openApns(token, appId, timestamp, account)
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
     * Heartbeat report; kept until the activity is destroyed.
     */
    public void reportDuration(ReportDurationBody body) {
        // This is the only binding here that waits for DESTROY rather than the view's matching
        // event. A report sent as the activity goes to the background is therefore not cut off at
        // that event.
        mModel.reportDuration(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String bean) {
                        // 静默调用: 结果不需要展示
                    }
                });
    }

    /**
     * Returning false tells the base class not to register this presenter with the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
