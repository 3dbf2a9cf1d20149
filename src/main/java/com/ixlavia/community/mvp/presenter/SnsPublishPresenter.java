/*
 * Sends content from an activity-scoped publish screen. Each of the five public methods only
 * builds the matching model request and passes it to publish. publish subscribes the request on an
 * IO thread, shows loading around it and reports uploadSuccess or uploadFailure on the main
 * thread. None of the requests is retried, so one failure is final.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsPublishContract;
import com.ixlavia.community.mvp.model.bean.SnsHostBaseBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 发布: a group post with images, a text or image weibo, or a forward.
 */
@ActivityScope
public class SnsPublishPresenter extends BasePresenter<SnsPublishContract.Model, SnsPublishContract.View> {
    /**
     * Each publish subscriber is built from this handler; onDestroy clears it.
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
    public SnsPublishPresenter(SnsPublishContract.Model model, SnsPublishContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown precedes clearing the injected references.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void addWeibaPost(String content, String title, String weibaId, List<File> files) {
        // The model receives the arguments in a different order than this method takes them:
        // weibaId, title, content, files.
        publish(mModel.addWeibaPost(weibaId, title, content, files));
    }

    public void createTextWeibo(String content) {
        publish(mModel.createTextWeibo(content));
    }

    public void createImageWeibo(Map<String, Object> params, File[] files, Map<String, Object> body) {
        // params, files and body go to the model unchanged; how they are encoded is left to the
        // model.
        publish(mModel.createImageWeibo(params, files, body));
    }

    public void transpondPost(String weibaId, String postId, String content) {
        publish(mModel.transpondPost(weibaId, postId, content));
    }

    public void transpondWeibo(String feedId, String content) {
        publish(mModel.transpondWeibo(feedId, content));
    }

    /** Sends a post; the view hears of success or failure (a refusal or an error) either way. */
    private void publish(Observable<SnsHostBaseBean> request) {
        // The first subscribeOn runs the request on IO. The second makes doOnSubscribe, and so
        // showLoading, run on the main thread.
        request.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also fires on disposal, which can happen as the view goes away, so
                    // the view is null-checked before hideLoading.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsHostBaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(SnsHostBaseBean bean) {
                        // A null reply counts as failure, the same as a refused one.
                        if (bean != null && bean.isSuccess())
                            mRootView.uploadSuccess();
                        else
                            mRootView.uploadFailure();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The global error handler sees the throwable before the view gets
                        // uploadFailure.
                        super.onError(t);
                        mRootView.uploadFailure();
                    }
                });
    }
}
