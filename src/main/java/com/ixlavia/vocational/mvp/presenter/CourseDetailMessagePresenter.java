/*
 * Serves the comments tab. It fetches one page of a course's comments and sends a star for a
 * single comment, both through the injected model. Each request runs on an IO thread with retries,
 * delivers on the main thread and is disposed with the view's lifecycle. The comment page reports
 * either success or failure to the view. The star reports only success and otherwise shows a
 * message.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.CourseDetailMessageContract;
import com.ixlavia.vocational.mvp.model.bean.CourseDetailCommentDataBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.StarCommentBody;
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
 * Presenter for the comments tab: one page of a course's comments with their replies, and the star
 * of a comment.
 */
@FragmentScope
public class CourseDetailMessagePresenter extends BasePresenter<CourseDetailMessageContract.Model, CourseDetailMessageContract.View> {
    /**
     * Dagger injects these fields after the constructor returns, and onDestroy clears them again.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Dagger creates one presenter per fragment component, from the model and view that the scope
     * provides.
     */
    @Inject
    public CourseDetailMessagePresenter(CourseDetailMessageContract.Model model, CourseDetailMessageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, then the injected fields are set to null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * page goes to the model unchanged, so the paging state lives with the caller. A page counts
     * as loaded only when the FaceHostBean code is 200.
     */
    public void getCommentList(String courseId, int page) {
        mModel.getCommentList(courseId, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<CourseDetailCommentDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean<CourseDetailCommentDataBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.getCommentListDone(bean.getData());
                            } else {
                                // A non-200 code gives both the server's message and the error
                                // callback, so the view handles it like a failed load.
                                mRootView.showMessage(bean.getMsg());
                                mRootView.getCommentListError();
                            }
                        } else {
                            mRootView.getCommentListError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to the shared error handler before
                        // the view's own error callback runs.
                        super.onError(t);
                        mRootView.getCommentListError();
                    }
                });
    }

    /**
     * The raw FaceHostBean is read only for its code and message. The view only ever receives
     * true. A non-200 code shows the server's message, and a network failure reaches only the
     * error handler because onError is not overridden.
     */
    public void starComment(StarCommentBody body) {
        mModel.starComment(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean>(mErrorHandler) {
                    @Override
                    public void onNext(FaceHostBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                mRootView.starCommentDone(true);
                            } else {
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Returning false means the presenter is never registered on the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
