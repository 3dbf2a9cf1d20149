/*
 * Drives an info-collection screen: each request method sends one call through the contract's
 * Model and reports the outcome to the View. Every request pipeline runs the network call on the
 * io scheduler and retries failures. It shows a loading indicator on the main thread when
 * subscribed, hides it in doFinally, and is disposed with the view's lifecycle through
 * RxLifecycleUtils. Responses arrive wrapped in SocietyHostBean, where code 200 means success and
 * any other code shows the server's message. compress hands its output straight to
 * societyUploadFile, so a picked image goes through compression first and then upload.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.vocational.mvp.contract.InfoCollection2Contract;
import com.ixlavia.vocational.mvp.model.bean.AddUserDataBody;
import com.ixlavia.vocational.mvp.model.bean.ConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBody;
import com.ixlavia.vocational.mvp.model.bean.DeleteUserDataBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyUploadFileBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyUserDataBody;
import com.ixlavia.vocational.mvp.model.bean.UserDataContentBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * One presenter per activity-scoped component; the Model and View arrive through the constructor,
 * and the four fields below are assigned afterwards by member injection.
 */
@ActivityScope
public class InfoCollection2Presenter extends BasePresenter<InfoCollection2Contract.Model, InfoCollection2Contract.View> {
    // In the order of the kept InfoCollection2Presenter_Factory's parameters, which Dagger's component
    // calls in field order.
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Serves as the Context that Luban needs in compress.
     */
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The injected fields are still null while this constructor runs, so nothing here may read
     * them.
     */
    @Inject
    public InfoCollection2Presenter(InfoCollection2Contract.Model model, InfoCollection2Contract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected references so the presenter stops
     * holding the Application and handlers once the activity scope ends; any method that reads
     * these fields after this point sees null.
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
     * Fetches configuration; a null response is ignored without any message, unlike the other
     * requests, and a non-200 code only shows the server message.
     */
    public void getConfig(ConfigBody body) {
        // Order matters because subscription travels upward: the lower subscribeOn(mainThread)
        // makes doOnSubscribe call showLoading on the main thread, while the upper subscribeOn(io)
        // moves the Model call to io. retryWhen sits below the request but above doOnSubscribe, so
        // RetryWithDelay(3, 2) resubscribes only the request, up to three more attempts two
        // seconds apart, and showLoading fires once rather than once per attempt.
        mModel.getConfig(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on completion, error or disposal, so the indicator is hidden
                    // even when the lifecycle binding cuts the request off.
                    if (mRootView != null) {
                        mRootView.hideLoading();// 隐藏loading
                    }
                })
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
                        }
                    }
                });
    }

    /**
     * Loads the user's saved entries; unlike the other requests, each failure path (non-200 code,
     * null body or stream error) also calls showError so the view can switch to an error state.
     */
    public void societyUserData(SocietyUserDataBody body) {
        mModel.societyUserData(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();// 隐藏loading
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean<List<UserDataContentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean<List<UserDataContentBean>> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.societyUserDataDone(bean.getData());
                            } else {
                                mRootView.showMessage(bean.getMsg());
                                mRootView.showError();
                            }
                        } else {
                            // Fixed fallback text shown whenever the response body itself is null.
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                            mRootView.showError();
                        }
                    }

                    // The inherited onError, which passes the error to mErrorHandler, does not run
                    // here, so a request that still fails after its retries only triggers
                    // showError.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showError();
                    }
                });
    }

    /**
     * On code 200 it calls deleteUserDataDone with no data; a null body or any other code only
     * shows a message, and doFinally clears the loading state either way.
     */
    public void deleteUserData(DeleteUserDataBody body) {
        mModel.deleteUserData(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();// 隐藏loading
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.deleteUserDataDone();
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
     * 上传文件
     */
    public void societyUploadFile(File file, int type) {
        // type is never sent to the Model; the closure only carries it through and hands it back
        // with the result, so the view can tell which upload finished (compress passes 1).
        // doOnSubscribe shows the text-bearing showLoadMsg instead of the plain spinner, and
        // hideLoading in doFinally clears it.
        mModel.societyUploadFile(file)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoadMsg("正在上传");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();// 隐藏loading
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean<SocietyUploadFileBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean<SocietyUploadFileBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.societyUploadFileDone(bean.getData(), type);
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
     * 压缩
     */
    public void compress(String path) {
        // Compresses the image at path into Constants.LubanPath and, on success, uploads the
        // result as type 1; launch runs asynchronously, so this method returns before compression
        // ends. ignoreBy(100) is Luban's size threshold in KB, below which the file is not
        // compressed.
        Luban.with(mApplication)
                .load(path)
                .ignoreBy(100)
                //设置压缩文件保存路径
                .setTargetDir(Constants.LubanPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                        if (mRootView != null)
                            mRootView.showLoading();
                    }

                    // Hides the compression spinner before societyUploadFile shows its own upload
                    // message, so the two indicators never overlap.
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (mRootView != null)
                            mRootView.hideLoading();
                        societyUploadFile(file, 1);
                    }

                    // A failed compression only logs the error and clears the spinner; no upload
                    // is attempted and the user sees no message.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        e.printStackTrace();
                        if (mRootView != null)
                            mRootView.hideLoading();
                    }
                }).launch();
    }

    /**
     * Submits a new entry with the same upload-style indicator as file uploads; on code 200
     * addUserDataDone is called without data.
     */
    public void addUserData(AddUserDataBody body) {
        mModel.addUserData(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoadMsg("正在上传");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();// 隐藏loading
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.addUserDataDone();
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
     * false tells BasePresenter not to register this presenter on the event bus, so it receives no
     * bus events.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }

}
