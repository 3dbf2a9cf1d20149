/*
 * Loads one member's profile. Unlike CouplePublicAccountPresenter, the caller supplies the token,
 * app id, timestamp and account, and the presenter passes them to the model unchanged. The model
 * observable runs on io with retries and main-thread loading callbacks, and it is bound to the
 * view's lifecycle. The answer comes wrapped in CoupleHostBean: code 200 hands the profile to the
 * view, any other code shows the server message, and a null body shows a fixed notice.
 */
package com.ixlavia.couple.mvp.presenter;

import com.ixlavia.couple.mvp.contract.CoupleUserInfoContract;
import com.ixlavia.couple.mvp.model.bean.CoupleHostBean;
import com.ixlavia.couple.mvp.model.bean.CoupleUserMemberInfoBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for a member's profile.
 */
@ActivityScope
public class CoupleUserInfoPresenter extends BasePresenter<CoupleUserInfoContract.Model, CoupleUserInfoContract.View> {

    /**
     * Field-injected; the subscriber routes stream errors through it, and onDestroy clears it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public CoupleUserInfoPresenter(CoupleUserInfoContract.Model model, CoupleUserInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler once the presenter is destroyed.
        this.mErrorHandler = null;
    }

    /**
     * 获取成员资料
     */
    public void getUserMemberInfo(String token, String appId, String timestamp, String account) {
        // Retries up to 3 times, 2 seconds apart. Because retryWhen sits above doOnSubscribe, the
        // loading indicator is not shown again for each retry.
        mModel.getUserMemberInfo(token, appId, timestamp, account)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) puts this on the main thread; the null
                    // check covers a detached view.
                    if (mRootView != null) mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides loading on success, error or disposal.
                    if (mRootView != null) mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CoupleHostBean<CoupleUserMemberInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(CoupleHostBean<CoupleUserMemberInfoBean> bean) {
                        if (bean != null) {
                            // Only code 200 passes the profile on; the data may still be null.
                            if (bean.getCode() == 200) {
                                mRootView.getUserMemberInfoDone(bean.getData());
                            } else {
                                // A non-200 code shows the server's own message text.
                                mRootView.showMessage(bean.getMessage());
                            }
                        } else {
                            // A null body gets a fixed notice instead of a server message.
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }
}
