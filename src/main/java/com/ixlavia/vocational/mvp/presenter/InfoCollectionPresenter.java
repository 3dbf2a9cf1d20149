/*
 * Drives an info-collection screen's network work. Each public method asks the Model for an
 * Observable, runs the request on the io scheduler with delayed retries, shows and hides the
 * View's loading state on the main thread, and hands a successful response to a matching View
 * callback. A status of 200 (or code 200 for the face check) counts as success. Any other status
 * shows the server's msg, and a null body shows a fixed fallback message. Images go through
 * compress, which shrinks them with Luban and then calls the private uploadImage, while videos go
 * straight to uploadVideo.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.vocational.mvp.contract.InfoCollectionContract;
import com.ixlavia.vocational.mvp.model.bean.FaceConfigBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.InformationBean;
import com.ixlavia.vocational.mvp.model.bean.UploadInfoBean;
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

@ActivityScope
public class InfoCollectionPresenter extends BasePresenter<InfoCollectionContract.Model, InfoCollectionContract.View> {
    // In the order of the kept InfoCollectionPresenter_Factory's parameters, which Dagger's component
    // calls in field order.
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Model and View arrive through the constructor and are used below as mModel and mRootView by
     * every request method.
     */
    @Inject
    public InfoCollectionPresenter(InfoCollectionContract.Model model, InfoCollectionContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the four injected references are cleared so a destroyed
        // presenter no longer holds the Application, error handler, loader or manager.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Loads the image and video data for projectId and passes both to getMyCourseDataDone. Unlike
     * the other requests, every failure path here also calls showError.
     */
    public void getMyCourseData(String projectId) {
        // The first subscribeOn puts the request on the io scheduler. The later
        // subscribeOn(mainThread) only affects the doOnSubscribe above it, so showLoading runs on
        // the main thread, and observeOn delivers results there for the View. RetryWithDelay(3, 2)
        // resubscribes up to 3 times, 2 seconds apart, before an error reaches the subscriber. The
        // other methods repeat this chain.
        mModel.getMyCourseData(projectId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal through the lifecycle
                    // binding, so the loading state is cleared on every path.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<InformationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<InformationBean> bean) {
                        if (bean != null) {
                            // Both checks are needed because image and video are read off the
                            // data. For example, status 200 with null data takes the else branch
                            // and shows the msg plus the error state.
                            if (bean.getStatus() == 200 && bean.getData() != null) {
                                mRootView.getMyCourseDataDone(bean.getData().getImage(), bean.getData().getVideo());
                            } else {
                                mRootView.showMessage(bean.getMsg());
                                mRootView.showError();
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets RxErrorHandler report the throwable first, and
                        // showError then moves the View to its error state.
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    /**
     * Fetches the face-check configuration for projectId. This response type reports success
     * through getCode rather than getStatus, and no error state is shown on failure.
     */
    public void getFaceCheckStatus(String projectId) {
        mModel.getFaceCheckStatus(projectId)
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
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<FaceConfigBean>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<FaceConfigBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.getFaceCheckStatusDone(bean.getData());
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
     * Deletes one stored item by dataId. The untyped HostBean is read only for status and msg, and
     * success calls deleteMyDataDone with no payload.
     */
    public void deleteMyData(String dataId) {
        mModel.deleteMyData(dataId)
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
                            if (bean.getStatus() == 200) {
                                mRootView.deleteMyDataDone();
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
     * Compresses the image at filePath and then uploads it, carrying imageType and projectId
     * through to uploadImage. The upload starts only from onSuccess, so a failed compression
     * uploads nothing.
     */
    public void compress(String filePath, String imageType, String projectId) {
        // ignoreBy(100) leaves images under 100 KB uncompressed, and output files are written to
        // Constants.LubanPath.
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
                            // Loading is hidden here and shown again by uploadImage's own
                            // doOnSubscribe, so compression and upload each own one show/hide
                            // pair.
                            mRootView.hideLoading();
                        }
                        uploadImage(file, imageType, projectId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression errors are only logged and the loading state cleared; the
                        // View gets no message.
                        e.printStackTrace();
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                }).launch();
    }

    /**
     * Reached only from compress's onSuccess with the compressed file. On success, the server's
     * UploadInfoBean goes to uploadImageDone.
     */
    private void uploadImage(File file, String imageType, String projectId) {
        mModel.uploadImage(file, imageType, projectId)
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
                .subscribe(new ErrorHandleSubscriber<HostBean<UploadInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<UploadInfoBean> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 200) {
                                mRootView.uploadImageDone(bean.getData());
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
     * Uploads the video file as given, with no compression step. It shows a fixed
     * upload-in-progress text through showLoadMsg instead of the plain loading state, and
     * doFinally still clears it with hideLoading.
     */
    public void uploadVideo(File file, String videoType, String projectId) {
        mModel.uploadVideo(file, videoType, projectId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoadMsg("正在上传");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<UploadInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<UploadInfoBean> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 200) {
                                mRootView.uploadVideoDone(bean.getData());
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
