/*
 * Loads one course's data for an activity-scoped screen. getCourseData asks the model for a list
 * of StudyCourseDataBean by course id and runs the request on the io scheduler. The list or an
 * error reaches the view on the main thread, with a loading indicator shown while the request is
 * open. The subscription is tied to the view's lifecycle, and onDestroy drops the injected helpers
 * after the base class has done its own cleanup.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;
import com.ixlavia.study.mvp.model.bean.StudyCourseDataBean;

import java.util.List;
import com.ixlavia.study.mvp.contract.StudyCourseDataContract;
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
public class StudyCourseDataPresenter extends BasePresenter<StudyCourseDataContract.Model, StudyCourseDataContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StudyCourseDataPresenter(StudyCourseDataContract.Model model, StudyCourseDataContract.View rootView) {
        super(model, rootView);
    }

    public void getCourseData(String courseId) {
        mModel.getCourseData(courseId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal. The null check covers a view that has
                    // already been released by the time the stream ends.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<StudyCourseDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<StudyCourseDataBean> data) {
                        // The list is passed on unchanged, so an empty list reaches the view as it
                        // is.
                        mRootView.courseDataDone(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared RxErrorHandler sees the error first, and only then does the
                        // view switch to its error state.
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, and the injected fields are cleared after it.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
