/*
 * Drives the two-step image-code check for both platforms, with each step a separate request whose
 * outcome goes back to the view. The view first calls a ...VerificationCode method to get a code,
 * then the matching ...VerifyCode method with what the user typed. The presenter keeps nothing
 * between the two calls, so anything linking them must travel in the bodies the view builds. Each
 * request shows the loading indicator while it runs, retries on transport errors and reports
 * whatever is left through RxErrorHandler. Enterprise replies arrive as FaceHostBean and society
 * replies as SocietyHostBean, and both count as good only with code 200.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.InvokeStudyCodeContract;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeCodeBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeCodeBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeVerifyCodeBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyCodeBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyCodeBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyVerifyCodeBody;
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
 * Presenter for the image-code check during study, on the enterprise (invoke) or society platform:
 * fetch a code picture, then verify the typed code. The society platform answers a fetch with no
 * code when this time point is already verified.
 */
@ActivityScope
public class InvokeStudyCodePresenter extends BasePresenter<InvokeStudyCodeContract.Model, InvokeStudyCodeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Activity-scoped, so each screen gets its own presenter, built with that screen's model and
     * view.
     */
    @Inject
    public InvokeStudyCodePresenter(InvokeStudyCodeContract.Model model, InvokeStudyCodeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected fields are dropped; no request should
        // start after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Requests an enterprise code picture. Code 200 passes the data to invokeVerificationCodeDone
     * without a null check, so the view gets null if the reply has no data; any other code shows
     * the server's msg.
     */
    public void invokeVerificationCode(InvokeCodeBody body) {
        mModel.invokeVerificationCode(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // This runs on the main thread because of the subscribeOn just below it, so
                    // showLoading may touch views. The request itself stays on IO, since the
                    // subscribeOn nearest the source decides where the source runs. It also sits
                    // below retryWhen, so the indicator is shown once and not again on each retry.
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires on success, error or disposal, so the indicator is hidden
                    // once even when the lifecycle binding cuts the request short. After a failure
                    // it runs only when the retries are used up, so the indicator stays up through
                    // the retry waits.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<InvokeCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<InvokeCodeBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.invokeVerificationCodeDone(bean.getData());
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
     * Checks the typed enterprise code. Only code 200 counts as a pass and calls
     * invokeVerifyCodeDone; any other code shows msg and calls nothing else, so the view stays as
     * it was.
     */
    public void invokeVerifyCode(InvokeVerifyCodeBody body) {
        mModel.invokeVerifyCode(body)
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
                                mRootView.invokeVerifyCodeDone();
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
     * Requests a society code picture, with three outcomes: code 200 with data goes to
     * societyVerificationCodeDone, code 200 with null data calls societyVerifyCodeAgain with
     * nothing to show, and any other code shows msg.
     */
    public void societyVerificationCode(SocietyCodeBody body) {
        mModel.societyVerificationCode(body)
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
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean<SocietyCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean<SocietyCodeBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                // This null check is the only thing that tells the two 200 cases
                                // apart; without it societyVerificationCodeDone would be handed
                                // null.
                                if (bean.getData() != null) {
                                    mRootView.societyVerificationCodeDone(bean.getData());
                                } else {
                                    mRootView.societyVerifyCodeAgain();
                                }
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
     * Checks the typed society code with the same rules as invokeVerifyCode: code 200 calls
     * societyVerifyCodeDone, and anything else shows msg.
     */
    public void societyVerifyCode(SocietyVerifyCodeBody body) {
        mModel.societyVerifyCode(body)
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
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.societyVerifyCodeDone();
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
     * No event-bus registration for this presenter.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
