/*
 * The view calls these methods in turn: the config fetch, then compress on its photo, then the
 * matching ...FaceCompare. The presenter keeps nothing between these calls. Config fetches run
 * with no loading indicator, while compression and compares show one. Every network call retries
 * with a delay and reports transport errors through RxErrorHandler. Unlike the config methods, the
 * compare methods also override onError, so a refused compare, a null reply and an error after the
 * retries all reach the view's ...FaceCompareFail. compress is the one step that bypasses the
 * model: it runs the Luban compressor on the injected Application and so needs mApplication still
 * set.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.vocational.mvp.contract.InvokeStudyFaceContract;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeFaceBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeFaceBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeFaceCompareBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyFaceBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyFaceBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyFaceCompareBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Presenter for the face check during study, on the enterprise (invoke) or society platform: fetch
 * the check's biz code, compress the photo, then compare it. A refused or failed compare returns the
 * view to the camera. The society platform answers a fetch with no biz code when this time point is
 * already checked.
 */
@ActivityScope
public class InvokeStudyFacePresenter extends BasePresenter<InvokeStudyFaceContract.Model, InvokeStudyFaceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Only compress reads this, as the context Luban is built with; once onDestroy clears it,
     * compress must not be called.
     */
    @Inject
    Application mApplication;

    @Inject
    public InvokeStudyFacePresenter(InvokeStudyFaceContract.Model model, InvokeStudyFaceContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected fields are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Fetches the enterprise face-check config without a loading indicator. Code 200 passes the
     * data, possibly null, to invokeFaceCompareConfigDone; any other code shows msg and gives no
     * other callback.
     */
    public void invokeFaceCompareConfig(InvokeFaceBody body) {
        mModel.invokeFaceCompareConfig(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<InvokeFaceBean>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<InvokeFaceBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.invokeFaceCompareConfigDone(bean.getData());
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
     * Sends the enterprise photo for comparison. Code 200 calls invokeFaceCompareDone; any other
     * code shows msg first and then calls invokeFaceCompareFail, and a null reply does the same
     * with the fixed server-problem message.
     */
    public void invokeFaceCompare(InvokeFaceCompareBody body) {
        mModel.invokeFaceCompare(body)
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
                                mRootView.invokeFaceCompareDone();
                            } else {
                                mRootView.showMessage(bean.getMsg());
                                mRootView.invokeFaceCompareFail();
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                            mRootView.invokeFaceCompareFail();
                        }
                    }

                    // super.onError hands the throwable to RxErrorHandler as usual, and the added
                    // call then tells the view the compare ended. For example, if the server times
                    // out four times, the retries run out after about 6 seconds of waits and the
                    // view gets invokeFaceCompareFail.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.invokeFaceCompareFail();
                    }
                });
    }

    /**
     * Fetches the society face-check config, again with no indicator. Code 200 with data goes to
     * societyFaceCompareConfigDone, code 200 with null data goes to societyFaceCompareAgain, and
     * any other code only shows msg.
     */
    public void societyFaceCompareConfig(SocietyFaceCompareBody body) {
        mModel.societyFaceCompareConfig(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean<SocietyFaceBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean<SocietyFaceBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                if (bean.getData() != null) {
                                    mRootView.societyFaceCompareConfigDone(bean.getData());
                                } else {
                                    mRootView.societyFaceCompareAgain();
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
     * Sends the society photo for comparison, with the same outcome rules as invokeFaceCompare but
     * the society callbacks.
     */
    public void societyFaceCompare(SocietyFaceBody body) {
        mModel.societyFaceCompare(body)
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
                                mRootView.societyFaceCompareDone();
                            } else {
                                mRootView.showMessage(bean.getMsg());
                                mRootView.societyFaceCompareFail();
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                            mRootView.societyFaceCompareFail();
                        }
                    }

                    // As in invokeFaceCompare, an error after the retries also reaches
                    // societyFaceCompareFail once RxErrorHandler has had it.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.societyFaceCompareFail();
                    }
                });
    }

    /**
     * Compresses the photo (files under 100 KB stay as they are) into Constants.LubanPath and hands
     * the result to the view, which encodes and sends it.
     */
    public void compress(String filePath) {
        // launch() starts the compression asynchronously and reports through the listener below;
        // the output is written under Constants.LubanPath, so that directory must be writable.
        Luban.with(mApplication)
                .load(filePath)
                .ignoreBy(100)
                .setTargetDir(Constants.LubanPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Each callback checks mRootView because compression can finish after the
                        // view has been released.
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Loading is hidden first, then the file is handed over; with the view
                        // gone both steps are skipped and the compressed file is simply left on
                        // disk.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.compressDone(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression only logs and hides loading; compressDone is not
                        // called, so the view gets no file and no message.
                        e.printStackTrace();
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                }).launch();
    }

    /**
     * This presenter takes no event-bus events.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
