/*
 * Compresses a list of image paths with Luban, uploads all the compressed files in one model
 * request, and gives the server paths back to the view. compress resets the shared size counter
 * and the uploadFiles list on each call. The Luban callbacks fill that list and call uploadPic
 * when the counter shows the last expected image. uploadPic runs the request on an IO thread and
 * shows and hides loading on the main thread. It accepts the reply only if every result entry has
 * status "1".
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;

import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.contract.StudyExamQuestionContract;
import com.ixlavia.study.mvp.model.bean.StudyFileUploadGsonBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * <pre>
 *     desc   : 作业题目界面
 * </pre>
 */
@FragmentScope
public class StudyExamQuestionPresenter extends BasePresenter<StudyExamQuestionContract.Model, StudyExamQuestionContract.View> {
    /**
     * The four injected fields are set after the constructor runs and are cleared in onDestroy, so
     * they are null inside the constructor and after destruction.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The model and view come in through the constructor and go to BasePresenter, which exposes
     * them here as mModel and mRootView.
     */
    @Inject
    public StudyExamQuestionPresenter(StudyExamQuestionContract.Model model, StudyExamQuestionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Returning false keeps the base presenter from registering this instance with an event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Counts the compressions still expected for the current call. Each success compares it before
     * decrementing, so with 3 paths the successes see 3, 2 and 1, and only the third starts the
     * upload. A failed image also decrements it, so the files that did compress are still uploaded.
     */
    private  int size;
    /**
     * Each compress call rebuilds this list, so files gathered by an earlier call are dropped, and
     * uploadPic receives this same list object.
     */
    private List<File> uploadFiles;//上传图片集合
    /**
     * 图片压缩
     *
     * @param paths 要压缩的图片
     */
    public void compress(List<String> paths) {
        size = paths.size();
        uploadFiles = new ArrayList<>();
        // Luban calls onStart and then either onSuccess or onError for each image, and writes the
        // output files under Constants.LubanPath.
        Luban.with(mApplication)
                .load(paths)                                   // 传人要压缩的图片列表
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(Constants.LubanPath)                        // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // The view may already be detached, so each call to the view in these
                        // callbacks is null-checked.
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (mRootView != null) {
                            // Loading is hidden on the first success even if other images are
                            // still compressing; uploadPic shows it again when its request
                            // subscribes.
                            mRootView.hideLoading();
                        }

                        uploadFiles.add(file);

                        if(size==1){//上传集合说有压缩后的图片
                            uploadPic(uploadFiles);
                        }
                        size--;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.showMessage(mApplication.getString(R.string.api_error));
                        }
                        // With 2 paths where the second fails, the success sees 2 and drops to 1,
                        // then the error sees 1 and uploads the one compressed file; if every
                        // image fails, the list is empty and nothing is uploaded.
                        if (size == 1 && !uploadFiles.isEmpty()) {
                            uploadPic(uploadFiles);
                        }
                        size--;
                    }
                }).launch();
    }

    /**
     * 上传图片
     *
     * @param uploadList
     */
    private void uploadPic(List<File> uploadList) {
        mModel.uploadPhotos(uploadList)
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
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyFileUploadGsonBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyFileUploadGsonBean dataJson) {

                        if (dataJson!=null){
                            List<String > paths=new ArrayList<>();
                            // Paths are collected in result order, and the first entry whose
                            // STATUS is not "1" shows an error and returns, so the view gets no
                            // partial list; for statuses "1","0","1" one path is collected, then
                            // the loop stops at the second.
                            for (int i = 0; i < dataJson.getResultList().size(); i++) {
                                if (dataJson.getResultList().get(i).getSTATUS().equals("1")){
                                    paths.add(dataJson.getResultList().get(i).getFILE_PATH());
                                }else {
                                    mRootView.showMessage(mApplication.getString(R.string.api_error));
                                    return;
                                }
                            }
                            // Reached only when every entry passed; an empty result list passes an
                            // empty path list to the view.
                            mRootView.uploadPhotoSuccess(paths);
                        }else {
                            mRootView.showMessage(mApplication.getString(R.string.api_error));
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and only then are the injected references dropped, so the
        // presenter no longer holds the Application or the helpers.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
