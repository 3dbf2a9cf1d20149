/*
 * Covers the ID photo flow with two independent requests: uploading a local image file as a
 * multipart form part, and saving an address to the student's record. Both requests run on an io
 * thread and deliver on the main thread. Each shows a loading state while it runs and is disposed
 * with the view's lifecycle. Neither request is retried. The two methods share no state, so the
 * path given to updateUserJZ comes entirely from the caller.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.mvp.contract.LearnExamUploadIDPhotoContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnFileUploadGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads an ID photo and saves its address to the student's profile.
 */
@ActivityScope
public class LearnExamUploadIDPhotoPresenter extends BasePresenter<LearnExamUploadIDPhotoContract.Model, LearnExamUploadIDPhotoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LearnExamUploadIDPhotoPresenter(LearnExamUploadIDPhotoContract.Model model, LearnExamUploadIDPhotoContract.View rootView) {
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
     * Sends the picked photo as the "files" part of the upload form; the uploaded files go to the
     * screen.
     */
    public void upload(String filePath) {
        // The path is wrapped as given; an unreadable or missing file surfaces only when the
        // request body is written, and then reaches onError.
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // The part's filename is the last path segment, so "/sdcard/DCIM/a.jpg" is sent as "a.jpg"
        // under the form field "files".
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), body);
        // The field name, path and credential strings go to the model exactly as written here.
        // With no retryWhen, a failed upload is reported once and not re-sent.
        mModel.uploadFile(part, "files", "/APP038", "YOUR_APP_KEY", "YOUR_APP_SECRET").subscribeOn(Schedulers.io())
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
                        if (bean != null) {
                            // Any non-null answer counts as success, and the result list is passed
                            // on as it is, which may be null or empty.
                            mRootView.uploadFileDone(bean.getResultList());
                        } else {
                            mRootView.showMessage("上传失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport or parsing failure shows the same fixed message as a null
                        // answer, so the user cannot tell the two apart.
                        mRootView.showMessage("上传失败，请重试");
                    }
                });
    }

    /**
     * Saves the uploaded photo's address as the student's ID photo, once.
     */
    public void updateUserJZ(String filePath) {
        // The student id and request type come from shared constants rather than parameters, so
        // this always updates the record those constants name, and filePath is the only
        // caller-supplied value.
        mModel.updateUserJZ(LearnServiceConstants.LEARN_STUDENT_ID, filePath, LearnServiceConstants.REQ_TYPE).subscribeOn(Schedulers.io())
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
                            mRootView.updatePersonalZPDone();
                        } else {
                            // A refused answer shows the server's own message, and a null answer
                            // shows the fixed busy text instead.
                            mRootView.showMessage(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures end here without a retry, so the view's loading state is
                        // cleared and the message shown once.
                        mRootView.showMessage("系统繁忙，请稍后再试...");
                    }
                });
    }
}
