/*
 * Fetches the student's roll record and hands its data to the view, or shows the view's error
 * state. The request runs on an io thread and is retried on failure, and loading stays on screen
 * from subscription until the stream ends or is disposed.
 */
package com.ixlavia.timetable.mvp.presenter;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.PerfectInfoContract;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.ixlavia.timetable.mvp.model.bean.PerfectInfoBean;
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

/**
 * Loads the student's roll record for the read-only sections.
 */
@FragmentScope
public class PerfectInfoPresenter extends BasePresenter<PerfectInfoContract.Model, PerfectInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger supplies the fragment-scoped model and view, which the base class keeps.
     */
    @Inject
    public PerfectInfoPresenter(PerfectInfoContract.Model model, PerfectInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Any failure shows the error state.
     */
    public void getPerfectInfo(String studentId) {
        // retryWhen wraps only the model request, so each retry repeats the network call without
        // showing loading again.
        mModel.getPerfectInfo(studentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs when the lifecycle binding disposes the stream, so the
                    // view is checked first.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<PerfectInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<PerfectInfoBean> bean) {
                        // Code 200 with non-null data is the only success; code 200 with null data
                        // shows the error state just as code 500 does.
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            mRootView.getPerfectInfoDone(bean.getData());
                        } else {
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overriding without super sends failures left after the retries to the
                        // view instead of mErrorHandler.
                        mRootView.showError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getPerfectInfo must run before this release, since its subscriber takes mErrorHandler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
