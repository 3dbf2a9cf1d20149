/*
 * Fetches the introduction for an activity task and passes the first entry of the reply to the
 * view. getIntroduction asks the model on the IO scheduler with up to three retries and delivers
 * the result on the main thread, bound to the view's lifecycle. Nothing is shown when the request
 * starts, since the subscribe hook is empty, but hideLoading is called when the stream ends. A
 * null or empty list calls nothing on the view. Failures go only to the shared error handler.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyIntroductionBean;
import java.util.List;
import com.ixlavia.study.mvp.contract.StudyIntroductionContract;
import com.jess.arms.di.scope.FragmentScope;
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

@FragmentScope
public class StudyIntroductionPresenter extends BasePresenter<StudyIntroductionContract.Model, StudyIntroductionContract.View> {

    /**
     * Shared handler; it is the only place a failed introduction request is reported.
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
    public StudyIntroductionPresenter(StudyIntroductionContract.Model model, StudyIntroductionContract.View rootView) {
        super(model, rootView);
    }

    public void getIntroduction(String actId, String taskId, String actType) {
        // The three ids are passed to the model unchanged. A failed request is retried up to 3
        // times, 2 seconds apart.
        mModel.getIntroduction(actId, taskId, actType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This runs on completion, error or disposal alike, and is guarded against a
                    // null view.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StudyIntroductionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<StudyIntroductionBean> data) {
                        // The introduction is the first entry of the list.
                        if (data != null && data.size() > 0) {
                            mRootView.getIntroductionDone(data.get(0));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected helpers after the base class has run its teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
