/*
 * Drives the new-question screen with two calls. upload turns picked file paths into server paths
 * and hands them to uploadPhotoSuccess. publish sends the title, text and image URLs it is given
 * and reports newQuestionSucess. Both requests run on io, show loading on the main thread and hide
 * it when the stream ends. Results arrive on the main thread until the view's lifecycle ends, and
 * each failure becomes a message on the view.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnAskQuestionContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnFileUploadBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnFileUploadGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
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
 * Uploads the pictures of a new question, then publishes the question.
 */
@ActivityScope
public class LearnAskQuestionPresenter extends BasePresenter<LearnAskQuestionContract.Model, LearnAskQuestionContract.View> {
    /**
     * Injected at activity scope; onDestroy sets these to null once the base cleanup has run.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LearnAskQuestionPresenter(LearnAskQuestionContract.Model model, LearnAskQuestionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * super.onDestroy comes first, then the injected references are released.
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
     * Each picked path is sent as one file part; the answer's file paths go back to the screen, in order.
     */
    public void upload(List<String> paths) {
        // The list must not be null. Paths are wrapped as File objects as-is, with no existence
        // check.
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        // Request on io. The second subscribeOn makes doOnSubscribe's showLoading run on the main
        // thread, observeOn returns results there, and bindToLifecycle stops delivery with the
        // view.
        mModel.uploadFiles(files).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The view can be null by the time the stream finishes, so hiding the loader
                    // is guarded.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnFileUploadGsonBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnFileUploadGsonBean bean) {
                        // A missing body or missing result list gets the same upload-failed
                        // message as a thrown error. Otherwise each entry's file path is collected
                        // in order; three entries give a three-element list.
                        if (bean != null && bean.getResultList() != null) {
                            List<String> urls = new ArrayList<>();
                            for (LearnFileUploadBean file : bean.getResultList()) {
                                urls.add(file.getFILE_PATH());
                            }
                            mRootView.uploadPhotoSuccess(urls);
                        } else {
                            mRootView.showMessage("上传失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors never reach uploadPhotoSuccess; the user only sees the retry
                        // message.
                        mRootView.showMessage("上传失败，请重试");
                    }
                });
    }

    /**
     * Publishes the question; the URL list goes as an array, null when the screen gives none.
     */
    public void publish(String studentId, String title, String content, String source, List<String> imgUrls) {
        // A null URL list becomes a null array, and ["a","b"] becomes String[]{"a","b"}. toArray
        // with an empty array lets the list allocate a correctly sized one. No retry is attached.
        mModel.loadNewQuestion(studentId, title, content, source, imgUrls == null ? null : imgUrls.toArray(new String[0])).subscribeOn(Schedulers.io())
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
                        // Success requires both a body and its success flag. Otherwise the
                        // server's message is shown, or the busy text when the body is null.
                        if (bean != null && bean.isSuccess()) {
                            mRootView.newQuestionSucess();
                        } else {
                            mRootView.showMessage(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any thrown error shows the busy message; newQuestionSucess is not
                        // called.
                        mRootView.showMessage("系统繁忙，请稍后再试...");
                    }
                });
    }
}
