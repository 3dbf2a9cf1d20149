/*
 * Sends a video question's checked answers to the server through the model and reports the outcome
 * to the view. submitVideoTopic runs the request on an IO thread with retries, shows the view's
 * loading state while the request runs and hides it when the request ends, then calls submitDone
 * with the outcome. The subscription is bound to the view's lifecycle, and onDestroy drops the
 * injected helpers after the base cleanup.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import android.text.TextUtils;
import com.ixlavia.study.mvp.contract.StudyVideoTopicsContract;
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
public class StudyVideoTopicsPresenter extends BasePresenter<StudyVideoTopicsContract.Model, StudyVideoTopicsContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyVideoTopicsPresenter(StudyVideoTopicsContract.Model model, StudyVideoTopicsContract.View rootView) {
        super(model, rootView);
    }

    public void submitVideoTopic(String actId, String taskId, StudyVideoTopicCheckedBean checkedBean) {
        // Retries a failed request up to three times, two seconds apart, before the error reaches
        // the subscriber. The second subscribeOn makes the doOnSubscribe step, and so showLoading,
        // run on the main thread, while the first keeps the request itself on IO.
        mModel.submitVideoTopic(actId, taskId, checkedBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The view can already be detached when the stream ends, so it is checked
                    // before the loading state is hidden.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    // The check is on emptiness: a null or empty text is passed to the view as
                    // false, any other text as true.
                    @Override
                    public void onNext(String data) {
                        // The server answers with a text; any answer counts as saved.
                        mRootView.submitDone(!TextUtils.isEmpty(data));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber hands the error to the injected handler first;
                        // submitDone(false) then still gives the view an outcome, so each submit
                        // ends in exactly one submitDone call.
                        super.onError(t);
                        mRootView.submitDone(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are dropped only after the base cleanup has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
