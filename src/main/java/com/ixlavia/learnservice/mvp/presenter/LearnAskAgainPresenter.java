/*
 * Drives the follow-up screen with two calls. upload sends the picked pictures and returns their
 * server paths through uploadPhotoSuccess. askAgain sends the follow-up text with whatever image
 * URLs it is given; nothing here links the two calls. Both run the request on an io thread and
 * show and hide the loading indicator on the main thread. They stop delivering when the view's
 * lifecycle ends, and report every failure as a message on the view.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnAskAgainContract;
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
 * Uploads the pictures of a follow-up question, then sends the follow-up.
 */
@ActivityScope
public class LearnAskAgainPresenter extends BasePresenter<LearnAskAgainContract.Model, LearnAskAgainContract.View> {
    /**
     * Injected by the activity-scoped component and cleared in onDestroy.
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
    public LearnAskAgainPresenter(LearnAskAgainContract.Model model, LearnAskAgainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * super.onDestroy runs first, then the injected references are dropped so the presenter holds
     * nothing after the screen is gone.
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
        // paths must not be null. Each path becomes a File without any check that it exists.
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        // The first subscribeOn puts the request on io. The second, placed below doOnSubscribe,
        // makes showLoading run on the main thread. observeOn delivers results there, and
        // bindToLifecycle ends the stream with the view.
        mModel.uploadFiles(files).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The view may already be cleared when the stream ends, so it is checked
                    // before the loading indicator is hidden.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnFileUploadGsonBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnFileUploadGsonBean bean) {
                        // A null body or null result list is treated like a network failure and
                        // shows the same message. For example, two picked paths are sent as two
                        // parts; a result list of two entries then yields two file paths, in the
                        // answer's order.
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
                        // Any request error shows the upload-failed message; the view receives no
                        // path list.
                        mRootView.showMessage("上传失败，请重试");
                    }
                });
    }

    /**
     * Sends the follow-up on the question pid; a refused one shows the server's message.
     */
    public void askAgain(String studentId, String pid, String content, String source, String[] imgUrls) {
        // Not retried, so a single failure ends in the generic busy message. The image array is
        // passed to the model unchanged, and may be null.
        mModel.askBehind(studentId, pid, content, source, imgUrls).subscribeOn(Schedulers.io())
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
                        // A refused answer shows the server's own message text. Only a null body
                        // falls back to the generic busy message.
                        if (bean != null && bean.isSuccess()) {
                            mRootView.submitSuccess();
                        } else {
                            mRootView.showMessage(bean == null ? "系统繁忙，请稍后再试..." : bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage("系统繁忙，请稍后再试...");
                    }
                });
    }
}
