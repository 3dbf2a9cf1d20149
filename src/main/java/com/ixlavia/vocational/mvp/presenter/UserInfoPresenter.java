/*
 * Turns a picked picture into an uploaded avatar in two steps. compress runs Luban asynchronously
 * and, on success, hands the compressed file to uploadFile, which sends it through the model and
 * reports the returned URL to the view. Each step shows and hides its own loading state, so the
 * indicator is hidden after compression and shown again for the upload.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.vocational.mvp.contract.UserInfoContract;
import com.ixlavia.vocational.mvp.model.bean.UpLoadFileBean;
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
 * Presenter for the personal information: compresses and uploads the avatar.
 */
@ActivityScope
public class UserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public UserInfoPresenter(UserInfoContract.Model model, UserInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // compress uses mApplication as Luban's context and uploadFile uses mErrorHandler, so
        // neither may run after these are released.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Compresses the picked picture with Luban before it is sent.
     */
    public void compress(String filePath) {
        // Pictures under 100 KB are left as they are because of ignoreBy; the output is written to
        // Constants.LubanPath. Nothing happens until launch() starts the work.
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

                    // The compression's loading state is hidden before the upload starts, because
                    // the upload shows its own.
                    @Override
                    public void onSuccess(File file) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        uploadFile(file.getPath());
                    }

                    // A failed compression only logs the stack trace and hides loading; the view
                    // gets no message and no upload is attempted.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                }).launch();
    }

    /**
     * Retries up to 3 times, 2 seconds apart. The loading state is set on the main thread once per
     * upload and cleared by doFinally on every ending. Errors go only to the global
     * RxErrorHandler.
     */
    private void uploadFile(String filePath) {
        mModel.uploadFile(filePath)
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
                .subscribe(new ErrorHandleSubscriber<UpLoadFileBean>(mErrorHandler) {
                    @Override
                    public void onNext(UpLoadFileBean bean) {
                        if (bean != null) {
                            // Status 1 means the upload worked and its URL goes to the view; any
                            // other status shows the server's msg.
                            if (bean.getStatus() == 1) {
                                mRootView.uploadImageDone(bean.getUrl());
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
