/*
 * Loads the catalog tab's data through the injected model and passes each answer to the view.
 * There are two list requests, one for each catalog kind, and one request for the licence course.
 * Every request runs on an IO thread, is retried on failure, switches to the main thread and is
 * bound to the view's lifecycle before its subscriber reads the envelope. Each list request ends
 * in either a done or an error callback on the view. The licence request only shows a message when
 * it does not succeed.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.CourseDetailCatalogContract;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogTask2Bean;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogTaskBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.LicenseCourseGsonBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the catalog tab: the chapters of a course (two catalog kinds) and the licence course
 * they belong to.
 */
@FragmentScope
public class CourseDetailCatalogPresenter extends BasePresenter<CourseDetailCatalogContract.Model, CourseDetailCatalogContract.View> {
    /**
     * Dagger fills these fields through field injection, which runs after the constructor, so none
     * of them can be read inside the constructor.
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
     * Dagger builds the presenter from the model and view provided in the fragment scope, and the
     * base class keeps them as mModel and mRootView.
     */
    @Inject
    public CourseDetailCatalogPresenter(CourseDetailCatalogContract.Model model, CourseDetailCatalogContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. The injected references are then dropped, so the presenter
        // no longer holds them after the fragment is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Requests the first catalog kind. The HostBean envelope counts as a success only when
     * getStatus() is 200, not getCode() as on the other envelopes.
     */
    public void getCourseActList(String classId, String chooseId) {
        // RetryWithDelay(3, 2) resubscribes up to three more times with two seconds between tries.
        // A request that keeps failing is therefore made four times and reaches onError after
        // about six seconds of waiting.
        mModel.getCourseActList(classId, chooseId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<List<CourseCatalogTaskBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<List<CourseCatalogTaskBean>> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 200) {
                                mRootView.getCourseActListDone(bean.getData());
                            } else {
                                // A non-200 status shows the server's message and also sends the
                                // error callback, so the view gets the same signal as on a network
                                // failure.
                                mRootView.showMessage(bean.getMsg());
                                mRootView.getCourseActListError();
                            }
                        } else {
                            mRootView.getCourseActListError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler receives the throwable first, and only then is the
                        // view told the list failed.
                        super.onError(t);
                        mRootView.getCourseActListError();
                    }
                });
    }

    /**
     * Same flow for the second catalog kind, with its own bean type and its own done and error
     * callbacks, so the two lists succeed or fail independently of each other.
     */
    public void getCourseActList2(String classId, String chooseId) {
        mModel.getCourseActList2(classId, chooseId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostBean<List<CourseCatalogTask2Bean>>>(mErrorHandler) {
                    @Override
                    public void onNext(HostBean<List<CourseCatalogTask2Bean>> bean) {
                        if (bean != null) {
                            if (bean.getStatus() == 200) {
                                mRootView.getCourseActList2Done(bean.getData());
                            } else {
                                mRootView.showMessage(bean.getMsg());
                                mRootView.getCourseActListError2();
                            }
                        } else {
                            mRootView.getCourseActListError2();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getCourseActListError2();
                    }
                });
    }

    /**
     * Unlike the list requests, success needs both a getCode() of 200 and non-null data. For
     * example, a 200 answer with null data falls through to the message branch.
     */
    public void getLicenseCourse(String courseId, String courseWareExtendId) {
        mModel.getLicenseCourse(courseId, courseWareExtendId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LicenseCourseGsonBean>(mErrorHandler) {
                    // onError is not overridden here. Once the retries are used up, only the error
                    // handler reacts and the view gets no callback from this request.
                    @Override
                    public void onNext(LicenseCourseGsonBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200 && bean.getData() != null) {
                                mRootView.getLicenseCourseDone(bean.getData());
                            } else {
                                mRootView.showMessage(bean.getMsg());
                            }
                        } else {
                            // A missing body shows a fixed try-again-later message instead of the
                            // server's text.
                            mRootView.showMessage("服务器好像出了点问题，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Returning false keeps the presenter off the event bus, so it reacts only to its own
     * requests.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
