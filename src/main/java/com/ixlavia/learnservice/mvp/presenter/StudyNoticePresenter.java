/*
 * Fetches one page of study notices for a student through the model and passes the result to the
 * view. getStudyNotice builds a single Rx chain. The request runs on the IO scheduler and is
 * retried on error. The loader shows on subscribe and hides when the stream ends, and results
 * arrive on the main thread. The subscription is bound to the view's lifecycle, and onDestroy
 * releases the injected helpers after the base class has torn down.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.StudyNoticeContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyNoticeDataBean;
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
 * Loads one page of the study notices.
 */
@ActivityScope
public class StudyNoticePresenter extends BasePresenter<StudyNoticeContract.Model, StudyNoticeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyNoticePresenter(StudyNoticeContract.Model model, StudyNoticeContract.View rootView) {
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
     * The page goes to the screen; a refused or failed request shows the error state.
     */
    public void getStudyNotice(String studentId, int page) {
        // The first subscribeOn decides where the request runs, so the network call stays on IO.
        // The later subscribeOn(mainThread) only moves doOnSubscribe, which sits above it, onto
        // the main thread for showLoading. Because doOnSubscribe sits below retryWhen, retries
        // resubscribe only upstream, so the loader is shown once however many attempts are made.
        mModel.getStudyNotice(studentId, page).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs on error or disposal, when the view may already be gone,
                    // so the view is checked first.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnHostBaseBean<LearnStudyNoticeDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(LearnHostBaseBean<LearnStudyNoticeDataBean> bean) {
                        // A null response or one not marked successful takes the same error path
                        // as a failed request.
                        if (bean != null && bean.isSuccess()) {
                            // addData receives null when the response carries no data object.
                            mRootView.addData(bean.getData() == null ? null : bean.getData().getPageInfo());
                        } else {
                            mRootView.getError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached once the retries are used up; the screen switches to its error
                        // state.
                        mRootView.getError();
                    }
                });
    }
}
