/*
 * Loads one page of learners for a course and courseware and passes the bean's data to the view.
 * The request runs on an IO thread with retries, the reply arrives on the main thread, and the
 * stream ends with the view's lifecycle. Code 200 means success. Any other code shows the server's
 * message and then the error callback, while a null bean or a failed request goes to the error
 * callback only.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.CourseDetailRankContract;
import com.ixlavia.vocational.mvp.model.bean.CourseRankGsonBean;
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
 * Presenter for the rank tab: one page of a course's learners by study length.
 */
@FragmentScope
public class CourseDetailRankPresenter extends BasePresenter<CourseDetailRankContract.Model, CourseDetailRankContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CourseDetailRankPresenter(CourseDetailRankContract.Model model, CourseDetailRankContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base class has done its own teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * page is an int and goes to the model as is. The retry wrapper gives up to three more
     * attempts, two seconds apart, before onError runs.
     */
    public void getCourseRankList(String courseId, String courseWareId, int page) {
        mModel.getCourseRankList(courseId, courseWareId, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CourseRankGsonBean>(mErrorHandler) {
                    @Override
                    public void onNext(CourseRankGsonBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.getCourseRankListDone(bean.getData());
                            } else {
                                mRootView.showMessage(bean.getMsg());
                                mRootView.getCourseRankListError();
                            }
                        } else {
                            mRootView.getCourseRankListError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler sees the failure first, then getCourseRankListError
                        // runs, so the view hears of every failure through that one callback.
                        super.onError(t);
                        mRootView.getCourseRankListError();
                    }
                });
    }

    /**
     * Returning false keeps this presenter off the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
