/*
 * Turns each model call into one request whose result reaches the view through a matching
 * callback, with the enterprise and society paths kept apart. The upload reply's data goes to the
 * view, and the submit is a separate call the view makes afterwards with a body it builds, so the
 * presenter holds nothing between them. Uploads show a loading message with text, submits show the
 * plain indicator, and the society check shows none. Every call retries with a delay, is delivered
 * on the main thread, stops with the view's lifecycle and reports transport errors through
 * RxErrorHandler.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.InvokeStudyVideoContract;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeSubmitVideoBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeUploadFileBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietySubmitVideoBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyUploadFileBean;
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

/**
 * Presenter for the recorded-video check during study, on the enterprise (invoke) or society
 * platform: upload the compressed recording, then submit its address. The society platform is asked
 * first whether this time point still needs a recording.
 */
@ActivityScope
public class InvokeStudyVideoPresenter extends BasePresenter<InvokeStudyVideoContract.Model, InvokeStudyVideoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Activity-scoped; BasePresenter keeps the given model and view as mModel and mRootView.
     */
    @Inject
    public InvokeStudyVideoPresenter(InvokeStudyVideoContract.Model model, InvokeStudyVideoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Clears the injected fields once the base class has torn down; requests must not start
        // afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Uploads the enterprise recording as given, and the file is not checked here. Code 200 passes
     * the data, possibly null, to uploadFileDone; other codes show msg.
     */
    public void invokeUploadFile(File file) {
        mModel.invokeUploadFile(file)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // showLoadMsg puts the text 正在上传 (uploading) in the indicator instead of the
                    // plain one, and the same hideLoading in doFinally removes it. Because this
                    // sits below retryWhen, a retried upload keeps the one indicator rather than
                    // showing it again.
                    if (mRootView != null) {
                        mRootView.showLoadMsg("正在上传");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, failure or disposal, so the upload message is removed when
                    // the request ends, including when the lifecycle binding cuts it off.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<InvokeUploadFileBean>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<InvokeUploadFileBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.uploadFileDone(bean.getData());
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
     * Submits the enterprise video. Code 200 calls invokeSubmitVideoDone; any other code shows msg
     * and calls nothing else.
     */
    public void invokeSubmitVideo(InvokeSubmitVideoBody body) {
        mModel.invokeSubmitVideo(body)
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
                                mRootView.invokeSubmitVideoDone();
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
     * Uploads the society recording. Its reply goes to societyUploadFileDone, not uploadFileDone,
     * so the two platforms' uploads reach the view through different callbacks.
     */
    public void societyUploadFile(File file) {
        mModel.societyUploadFile(file)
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
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean<SocietyUploadFileBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean<SocietyUploadFileBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.societyUploadFileDone(bean.getData());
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
     * Submits the society video; code 200 calls societySubmitVideoDone, and anything else shows
     * msg.
     */
    public void societySubmitVideo(SocietySubmitVideoBody body) {
        mModel.societySubmitVideo(body)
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
                                mRootView.societySubmitVideoDone();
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
     * Asks the society platform about this time point with no loading indicator, so the check runs
     * unseen. A null reply gives no callback, and a transport error after the retries goes only to
     * RxErrorHandler and gives none either.
     */
    public void societyVideoCheck(SocietySubmitVideoBody body) {
        mModel.societyVideoCheck(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SocietyHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(SocietyHostBean bean) {
                        // A refusal (this time point is already recorded) closes the screen.
                        if (bean != null) {
                            // The view gets true only for code 200; every other code, whatever its
                            // value, becomes false, and no msg is shown.
                            mRootView.societyVideoCheckDone(bean.getCode() == 200);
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
