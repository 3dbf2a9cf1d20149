/*
 * Drives the password login screen and its WeChat login through a chain of network calls whose
 * results land on the view. checkUser answers on its own. newLogin trades the credentials for a
 * token, and newUserInfo trades that token for the user. newUserInfo stores the user in the User
 * singleton, then starts getStudentInfo with the phone and ID card read back from that singleton.
 * weChatLogin joins the same storing path when the account already has a user. Every request runs
 * on the io scheduler, retries on failure and delivers on the main thread.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.PassWordLoginContract;
import com.ixlavia.vocational.mvp.model.bean.CheckUserBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.LoginTokenBean;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.StudentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the password login: enterprise check, the open-API login and the user it
 * returns, and WeChat.
 */
@ActivityScope
public class PassWordLoginPresenter extends BasePresenter<PassWordLoginContract.Model, PassWordLoginContract.View> {
    /**
     * Receives every stream error through the ErrorHandleSubscriber instances below.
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
     * Built by Dagger with the screen's model and view; the injected fields above are filled after
     * this constructor returns.
     */
    @Inject
    public PassWordLoginPresenter(PassWordLoginContract.Model model, PassWordLoginContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so the injected helpers are released together with the
        // screen.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void checkUser(String phone, String type) {
        // RetryWithDelay resubscribes to the model call up to 3 times, 2 seconds apart, before the
        // error reaches the handler.
        mModel.checkUser(phone, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Placed below retryWhen, so the loading view is shown once per call, not once
                    // per retry. The later subscribeOn(mainThread) runs this hook on the UI thread
                    // while the request itself stays on io.
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, on error and on disposal by bindToLifecycle, so the loading
                    // view is hidden whichever way the stream ends.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<CheckUserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<CheckUserBean> bean) {
                        if (bean != null) {
                            // Status 1 is success; the data is handed to the view as is, even when
                            // it is null.
                            if (bean.getStatus() == 1) {
                                mRootView.checkUserDone(bean.getData());
                            } else {
                                // Any other status shows the server's own message.
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            // A null body gets a fixed fallback message instead.
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    public void newLogin(String accessToken, String type, String account, String password, String smsCode) {
        // All five values go to the model unchecked; the view gets its answer only after the
        // second request in newUserInfo.
        mModel.newLogin(accessToken, type, account, password, smsCode)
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
                .subscribe(new ErrorHandleSubscriber<HostBean<LoginTokenBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<LoginTokenBean> bean) {
                        if (bean != null) {
                            // Success needs both status 1 and a token body. Status 1 with null
                            // data falls to the else branch and shows the server's message.
                            if (bean.getStatus() == 1 && bean.getData() != null) {
                                // The view gets no callback from this step; it waits for
                                // newUserInfo to call loginDone or show a message.
                                newUserInfo(bean.getData().getAuth_token());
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
     * Second step of the login: the token buys the user, which is stored as the session.
     */
    private void newUserInfo(String authToken) {
        // Its own doOnSubscribe shows the loading view for this second request; the first stream's
        // doFinally hides only its own.
        mModel.newUserInfo(authToken)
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
                .subscribe(new ErrorHandleSubscriber<HostBean<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<UserBean> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 1 && bean.getData() != null) {
                                // Must come first: getStudentInfo reads the phone and ID card back
                                // from the User singleton, so they must already be the newly saved
                                // values.
                                User.getInstance().saveUserBean(bean.getData());
                                getStudentInfo(User.getInstance().getUserPhone(), User.getInstance().getIdCard());
                                // Called without waiting for getStudentInfo, so the student record
                                // may still be loading, or never arrive, when the view reacts to
                                // loginDone.
                                mRootView.loginDone();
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
     * Loads the student record of the signed-in user. Not bound to the screen, which closes
     * right after login; the answer is only stored.
     */
    private void getStudentInfo(String phone, String idCard) {
        // No doOnSubscribe or doFinally, so this lookup never touches the loading view.
        mModel.getStudentInfo(phone, idCard)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<HostBean<StudentInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<StudentInfoBean> bean) {
                        // Only status 1 stores the record; any other status, and a null body, is
                        // dropped without a message.
                        if (bean != null && bean.getStatus() == 1) {
                            User.getInstance().saveStudentInfoBean(bean.getData());
                        }
                    }
                });
    }

    /**
     * A WeChat account with a user logs in; one without goes on to bind a phone.
     */
    public void weChatLogin(String openId) {
        // Same threading, retry and loading pattern as checkUser, with openId kept for the unbound
        // case below.
        mModel.weChatLogin(openId)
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
                .subscribe(new ErrorHandleSubscriber<HostBean<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<UserBean> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 1) {
                                // isEmpty treats a null and an empty authCode alike. Either one,
                                // or null data, sends the view to weChatLoginDone even though the
                                // status is 1.
                                if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getAuthCode())) {
                                    User.getInstance().saveUserBean(bean.getData());
                                    // Same order as in newUserInfo: save first, so the lookup uses
                                    // the stored phone and ID card.
                                    getStudentInfo(User.getInstance().getUserPhone(), User.getInstance().getIdCard());
                                    mRootView.loginDone();
                                } else {
                                    // 微信号还没有绑定手机号
                                    mRootView.weChatLoginDone(openId);
                                }
                            } else {
                                // A non-1 status shows the server message; the unbound case above
                                // is a status-1 answer.
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Fire and forget: the reply is ignored; bound until DESTROY so the report outlives a
     * finish() right after it.
     */
    public void reportDuration(ReportDurationBody body) {
        // No loading view is shown, so a duration report never blocks the screen.
        mModel.reportDuration(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String bean) {

                    }
                });
    }

    /**
     * Returning false keeps the base presenter from registering this object on the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
