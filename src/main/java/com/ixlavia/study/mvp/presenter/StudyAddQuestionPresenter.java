/*
 * Lets the user attach photos and save a question. compress shrinks the photos with Luban and,
 * once every photo has finished, calls uploadPhotos, which sends them all through upload in one
 * multipart request and gives the view their server paths. addQuestion saves a title, content and
 * photos string as a separate call. Both requests show loading when subscribed, retry on failure,
 * hide loading at the end and are bound to the view's lifecycle.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.google.gson.Gson;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.study.mvp.model.bean.StudyFileUploadBean;
import com.ixlavia.study.mvp.model.bean.StudyFileUploadGsonBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionMapBean;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.ixlavia.study.mvp.contract.StudyAddQuestionContract;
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
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class StudyAddQuestionPresenter extends BasePresenter<StudyAddQuestionContract.Model, StudyAddQuestionContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyAddQuestionPresenter(StudyAddQuestionContract.Model model, StudyAddQuestionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Compresses the chosen photos (files under 100 KB as they are) and uploads them together once
     * all are done. A photo that fails to compress is left out.
     */
    public void compress(List<String> paths) {
        final List<File> files = new ArrayList<>();
        // A one-element array lets the anonymous listener count finished photos while the local
        // itself stays final.
        final int[] finished = {0};
        mRootView.showLoading();
        Luban.with(mApplication)
                .load(paths)
                .ignoreBy(100)
                .setTargetDir(Constants.LubanPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        files.add(file);
                        done();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed photo still counts as finished, so one bad file does not hold
                        // back the upload of the others.
                        e.printStackTrace();
                        done();
                    }

                    private void done() {
                        // The upload starts on the callback that brings the count to paths.size().
                        // For example, three paths with one failure reach 3 on the third callback
                        // and upload two files. If the view is gone by then, nothing is uploaded.
                        if (++finished[0] == paths.size() && mRootView != null) {
                            mRootView.hideLoading();
                            uploadPhotos(files);
                        }
                    }
                }).launch();
    }

    private void uploadPhotos(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            parts.add(MultipartBody.Part.createFormData("files", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        upload(parts);
    }

    private void upload(List<MultipartBody.Part> parts) {
        // The request subscribes on the io scheduler, while the later subscribeOn(mainThread)
        // makes doOnSubscribe, and so showLoading, run on the main thread. RetryWithDelay(3, 2)
        // resubscribes up to three times, two seconds apart, before the error reaches
        // mErrorHandler.
        mModel.uploadPhotos(parts)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The view is null-checked because the request can end after the presenter has
                    // been destroyed.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyFileUploadGsonBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyFileUploadGsonBean data) {
                        // The uploaded photos' paths; null when nothing came back.
                        List<String> urls = null;
                        // An empty result list is treated like no answer, so the view gets null
                        // rather than an empty list.
                        if (data != null && data.getResultList() != null && data.getResultList().size() > 0) {
                            urls = new ArrayList<>();
                            for (StudyFileUploadBean bean : data.getResultList()) {
                                urls.add(bean.getFILE_PATH());
                            }
                        }
                        mRootView.uploadPhotoSuccess(urls);
                    }
                });
    }

    public void addQuestion(String title, String content, String photos) {
        mModel.addQuestion(title, content, photos)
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
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        // The saved question: the answer's "map" object, or the answer itself; null when it is none.
                        StudyQuestionMapBean bean = null;
                        try {
                            JSONObject object = new JSONObject(data);
                            // optJSONObject gives null when "map" is missing or is not an object,
                            // so a bare answer is parsed whole instead.
                            JSONObject map = object.optJSONObject("map");
                            bean = new Gson().fromJson((map != null ? map : object).toString(), StudyQuestionMapBean.class);
                            // An answer without a subject id counts as no saved question. For
                            // example, a reply carrying only a message parses to a bean whose id
                            // is null, and the view gets null.
                            if (bean != null && bean.getSUBJECT_ID() == null) bean = null;
                        } catch (Exception e) {
                            // Text that is not JSON lands here and leaves bean null, and the view
                            // is still called, with null.
                            e.printStackTrace();
                        }
                        mRootView.addQuestionDone(bean);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
