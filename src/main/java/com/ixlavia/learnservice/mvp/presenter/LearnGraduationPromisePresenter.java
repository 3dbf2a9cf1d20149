/*
 * Runs the signed graduation promise in two steps that the view links together. uploadFile sends
 * the signature file and hands back the first uploaded result. The view then calls one of the
 * graduationApply overloads with that signature. The overloads differ only in whether a degree
 * request is sent, and they handle answers identically. None of the requests is retried. Each
 * shows loading while running, delivers on the main thread and is disposed with the view's
 * lifecycle.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnGraduationPromiseContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnFileUploadGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import java.io.File;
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

/**
 * Uploads the signed promise, then applies with the uploaded signature.
 */
@ActivityScope
public class LearnGraduationPromisePresenter extends BasePresenter<LearnGraduationPromiseContract.Model, LearnGraduationPromiseContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LearnGraduationPromisePresenter(LearnGraduationPromiseContract.Model model, LearnGraduationPromiseContract.View rootView) {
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
     * The first uploaded file goes to the screen, which then applies with its path.
     */
    public void uploadFile(File file) {
        // The File is passed to the model unchanged; how it becomes a request part is decided
        // there.
        mModel.uploadFile(file).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnFileUploadGsonBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnFileUploadGsonBean bean) {
                        // Success needs a non-null answer with a non-empty result list; a null or
                        // empty list is treated like a failed upload.
                        if (bean != null && bean.getResultList() != null && bean.getResultList().size() > 0) {
                            // Only the first result is used: if the answer lists two files, the
                            // second is ignored.
                            mRootView.uploadSuccess(bean.getResultList().get(0));
                        } else {
                            mRootView.uploadError("签名上传失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Upload errors and empty results share one message, so the view shows the
                        // same retry prompt for both.
                        mRootView.uploadError("签名上传失败，请重试");
                    }
                });
    }

    /**
     * Applies in the given state with the signature.
     */
    public void graduationApply(String graduationState, String signature) {
        // The state and signature are forwarded as given; this overload sends no degree request.
        mModel.graduationApply(graduationState, signature).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean bean) {
                        if (bean != null && bean.isSuccess()) {
                            mRootView.applySuccess();
                        } else {
                            // The server's message is shown for a refusal and the fixed busy text
                            // for a null answer, the same as the three-argument overload below.
                            mRootView.applyError(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.applyError("系统繁忙，请稍后再试...");
                    }
                });
    }

    /**
     * Applies in the given state with the signature, asking for the degree too.
     */
    public void graduationApply(String graduationState, String signature, String applyDegree) {
        // Same flow as the two-argument overload with applyDegree added; success and failure reach
        // the same view callbacks, so the view cannot tell which overload answered.
        mModel.graduationApply(graduationState, signature, applyDegree).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean bean) {
                        if (bean != null && bean.isSuccess()) {
                            // Success is decided by the answer's own flag, not by the request
                            // finishing.
                            mRootView.applySuccess();
                        } else {
                            mRootView.applyError(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.applyError("系统繁忙，请稍后再试...");
                    }
                });
    }
}
