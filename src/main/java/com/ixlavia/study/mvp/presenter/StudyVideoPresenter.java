/*
 * Runs the video screen's two requests: loading the video's details and saving how long the user
 * watched. Both requests run on an IO thread with retries and show a loading indicator on the main
 * thread until they end. Both are disposed with the view's lifecycle. The save always ends in
 * updateVideoDone with a true or false result, while a failed load reaches only the global
 * handler.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyVideoParentInfoBean;
import android.text.TextUtils;
import com.ixlavia.study.mvp.contract.StudyVideoContract;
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
public class StudyVideoPresenter extends BasePresenter<StudyVideoContract.Model, StudyVideoContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyVideoPresenter(StudyVideoContract.Model model, StudyVideoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The bean goes to the view unchanged; no fields are checked here.
     */
    public void getVideoInfo(String actId, String taskId, String actType) {
        // Three retries two seconds apart come before any failure. The main-thread subscribeOn
        // placed after doOnSubscribe puts showLoading on the UI thread.
        mModel.getVideoInfo(actId, taskId, actType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The null check keeps hideLoading from running on a released view.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StudyVideoParentInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(StudyVideoParentInfoBean data) {
                        mRootView.getVideoInfoDone(data);
                    }
                });
    }

    /**
     * All eight values are passed to the model as strings, with no conversion or checks here.
     */
    public void upadteStudyVideoTime(String actId, String taskId, String needPoint, String videoTime, String studVideoTime,
                                     String finishTime, String videoUserId, String videoAllTime) {
        // Each retry sends the same values again, and the loading indicator stays visible through
        // all of them.
        mModel.upadteStudyVideoTime(actId, taskId, needPoint, videoTime, studVideoTime, finishTime, videoUserId, videoAllTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Skipped when the view reference has already been cleared.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String data) {
                        // The server answers with a text; any answer counts as saved.
                        mRootView.updateVideoDone(!TextUtils.isEmpty(data));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the retries fail, the global handler reports the error and the
                        // view is told the save did not happen.
                        super.onError(t);
                        mRootView.updateVideoDone(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the injected helpers go with the screen.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
