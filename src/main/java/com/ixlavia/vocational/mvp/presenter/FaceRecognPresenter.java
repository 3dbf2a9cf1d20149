/*
 * Compares a newly taken face picture with an enrolled one: compress shrinks the picture with
 * Luban and returns it through compressDone, then newFaceCompare (auth token, Base64 image,
 * terminal) or societyFaceCompare (project class id, Base64 image) asks the server for a match.
 * Both requests subscribe on IO with up to three retries two seconds apart, show loading on the
 * main thread, are disposed with the view's lifecycle, and usually end in faceCheckDone with a
 * boolean. The main platform counts status 1 as a match; the society platform needs code 200 plus
 * an ok flag of 1, and with no data it routes to faceNoAuth.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.vocational.mvp.contract.FaceRecognContract;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyFacePunchBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the face check before study: compresses the photo and compares it on the
 * main or the society platform.
 */
@ActivityScope
public class FaceRecognPresenter extends BasePresenter<FaceRecognContract.Model, FaceRecognContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public FaceRecognPresenter(FaceRecognContract.Model model, FaceRecognContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Compresses the picked picture with Luban before it is sent.
     */
    public void compress(String filePath) {
        // ignoreBy(100) sets a 100 KB threshold below which Luban skips compression, and output
        // goes under Constants.LubanPath. Compression is not bound to the view lifecycle, so each
        // callback checks mRootView first.
        Luban.with(mApplication)
                .load(filePath)
                .ignoreBy(100)
                .setTargetDir(Constants.LubanPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        if (mRootView != null) {
                            mRootView.compressDone(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression only clears the loading indicator; compressDone is
                        // not called, so no comparison follows from this attempt.
                        e.printStackTrace();
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                }).launch();
    }

    public void newFaceCompare(String authToken, String imgBase64, String terminal) {
        // Loading is shown once per call because doOnSubscribe sits below retryWhen, and doFinally
        // hides it after success, the final error or disposal.
        mModel.newFaceCompare(authToken, imgBase64, terminal)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) runs this callback on the UI thread while
                    // the request stays on IO.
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
                            // Any status other than 1 counts as a failed match, with the server's
                            // msg shown first; a null bean shows only the fixed message and
                            // faceCheckDone is not called.
                            if (bean.getStatus() == 1) {
                                mRootView.faceCheckDone(true);
                            } else {
                                mRootView.showMessage(bean.getMsg());
                                mRootView.faceCheckDone(false);
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    public void societyFaceCompare(String projectClassId, String imgBase64) {
        // Same pipeline as newFaceCompare, with success read from SocietyHostBean's code instead
        // of a status.
        mModel.societyFaceCompare(projectClassId, imgBase64)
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
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean<SocietyFacePunchBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean<SocietyFacePunchBean> bean) {
                        if (bean != null) {
                            // Code 200 has three outcomes: data with ok == 1 is a match, data with
                            // any other ok such as 0 is a mismatch, and null data leads to
                            // faceNoAuth instead of faceCheckDone.
                            if (bean.getCode() == 200) {
                                if (bean.getData() != null) {
                                    mRootView.faceCheckDone(bean.getData().getOk() == 1);
                                } else {
                                    // 没有可比对的认证照片，先去人脸认证
                                    mRootView.faceNoAuth();
                                }
                            } else {
                                // A non-200 code is reported as a failed check after the server's
                                // msg is shown.
                                mRootView.showMessage(bean.getMsg());
                                mRootView.faceCheckDone(false);
                            }
                        } else {
                            // A null bean shows the fixed message only, leaving the view without
                            // any check result.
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
