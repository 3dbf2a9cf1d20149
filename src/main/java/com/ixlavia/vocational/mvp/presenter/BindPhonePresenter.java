/*
 * Exposes three requests for phone binding. sendSms asks for a code. bindPhone sends the open id,
 * phone and code and, on success, stores the returned user and starts a student-record lookup.
 * syncMember sends a member body and reports its result. Success is status 1 for the first two
 * replies and code 200 for the sync. The student lookup reads phone and id card back from the User
 * singleton after saveUserBean has filled it, and its answer is only stored there.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.BindPhoneContract;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.StudentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.SyncMemberBody;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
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
 * Presenter for binding a phone to a WeChat account, then syncing the member to the member
 * service.
 */
@ActivityScope
public class BindPhonePresenter extends BasePresenter<BindPhoneContract.Model, BindPhoneContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BindPhonePresenter(BindPhoneContract.Model model, BindPhoneContract.View rootView) {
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
     * The loader is shown on subscribe through the main-thread subscribeOn and hidden in
     * doFinally. The 3 retries, 2 seconds apart, sit above doOnSubscribe, so they do not show it
     * again. Status 1 calls loadCodeSuccess, and any other status shows the server's message.
     */
    public void sendSms(String phone) {
        mModel.sendSms(phone)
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
                .subscribe(new ErrorHandleSubscriber<HostBean>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 1) {
                                mRootView.loadCodeSuccess();
                            } else {
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    public void bindPhone(String openId, String phone, String code) {
        mModel.bindPhone(openId, phone, code)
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
                            // Both status 1 and non-null data are required, because saveUserBean
                            // is given the data and the lookup below reads its phone and id card
                            // back from User.
                            if (bean.getStatus() == 1 && bean.getData() != null) {
                                // Order matters: the user must be saved before getStudentInfo
                                // reads getUserPhone and getIdCard, otherwise the lookup would
                                // read whatever User held before.
                                User.getInstance().saveUserBean(bean.getData());
                                getStudentInfo(User.getInstance().getUserPhone(), User.getInstance().getIdCard());
                                // bindPhoneDone is called at once, without waiting for the student
                                // record, which arrives later on its own stream.
                                mRootView.bindPhoneDone();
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
        // Without bindToLifecycle this stream outlives the screen, so the result still reaches
        // User after the view is gone; onNext touches only User, never mRootView. A status other
        // than 1, or a failure after the retries, leaves the stored record as this call found it.
        mModel.getStudentInfo(phone, idCard)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<HostBean<StudentInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<StudentInfoBean> bean) {
                        // Only the status is checked, so with status 1 and null data,
                        // saveStudentInfoBean receives null.
                        if (bean != null && bean.getStatus() == 1) {
                            User.getInstance().saveStudentInfoBean(bean.getData());
                        }
                    }
                });
    }

    /**
     * This uses the same loader and retry chain as the other two requests. The member service
     * replies with FaceHostBean, so code 200, not status 1, marks success, and a null reply shows
     * the fixed server-error text.
     */
    public void syncMember(SyncMemberBody body) {
        mModel.syncMember(body)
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
                                mRootView.syncMemberDone();
                            } else {
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
