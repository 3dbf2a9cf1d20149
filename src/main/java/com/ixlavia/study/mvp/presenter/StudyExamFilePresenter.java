/*
 * Uploads one local file for an exam answer and passes the server's result list to the view.
 * upload wraps the path in a File and lets the model send it on the IO scheduler, with up to three
 * retries. It shows the loading indicator on the main thread while the request is open and binds
 * the request to the view's lifecycle. A reply without a result list is shown as the generic API
 * error message. Request failures go to the shared error handler only, and the view gets no
 * separate error callback for them.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.contract.StudyExamFileContract;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyFileUploadGsonBean;
import com.jess.arms.di.scope.FragmentScope;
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

@FragmentScope
public class StudyExamFilePresenter extends BasePresenter<StudyExamFileContract.Model, StudyExamFileContract.View> {

    /**
     * Shared handler that reports upload failures; this class adds no view error state of its own.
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
    public StudyExamFilePresenter(StudyExamFileContract.Model model, StudyExamFileContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 上传附件（type：image / file，两者走同一上传接口）
     */
    public void upload(String path, String type) {
        // The type argument is never read in this method, and the path is not checked here before
        // the File is built.
        mModel.uploadFile(new File(path))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyFileUploadGsonBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyFileUploadGsonBean data) {
                        // Only a null result list counts as failure here; an empty list is still
                        // passed to uploadFileSuccess.
                        if (data != null && data.getResultList() != null) {
                            mRootView.uploadFileSuccess(data.getResultList());
                        } else {
                            mRootView.showMessage(mApplication.getString(R.string.api_error));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected helpers after the base teardown; the error message above reads
        // mApplication.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
