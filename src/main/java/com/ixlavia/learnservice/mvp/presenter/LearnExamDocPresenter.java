/*
 * Fetches a course's material list through the model, with retries, and passes it straight to the
 * view. This answer type is not checked for success, so any answer that arrives counts as one.
 * Only a request that still fails after its retries reaches showError. Loading is shown once at
 * subscribe and hidden when the stream ends or is disposed.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnExamDocContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyMaterBean;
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

/**
 * Loads the review materials of a course.
 */
@ActivityScope
public class LearnExamDocPresenter extends BasePresenter<LearnExamDocContract.Model, LearnExamDocContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LearnExamDocPresenter(LearnExamDocContract.Model model, LearnExamDocContract.View rootView) {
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
     * The materials answer is not wrapped: its list goes to the screen, and a failed request shows
     * the error state.
     */
    public void getStudyMater(String studentId, String termCourseId, String classId, String userId, String resName) {
        // The five arguments go to the model unchanged. With 3 retries 2 seconds apart there are
        // at most 4 attempts, and showLoading runs once because doOnSubscribe sits below
        // retryWhen.
        mModel.getStudyMater(studentId, termCourseId, classId, userId, resName).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnStudyMaterBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnStudyMaterBean bean) {
                        // A null answer becomes a null list rather than an error, so
                        // studyMaterDone has to accept null; otherwise getDataList is passed as it
                        // is.
                        mRootView.studyMaterDone(bean == null ? null : bean.getDataList());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached only after the retries run out; the throwable is not passed to
                        // the view.
                        mRootView.showError();
                    }
                });
    }
}
