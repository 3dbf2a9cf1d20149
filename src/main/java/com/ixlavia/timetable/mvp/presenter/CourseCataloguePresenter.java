/*
 * Loads one course's chapter list for a student and turns the answer into one of three view
 * states: the chapters with the course stage, an empty catalogue, or the error state. The request
 * runs on an io thread with retries, while loading is shown and hidden on the main thread around
 * the whole attempt. Injected services are held until onDestroy releases them.
 */
package com.ixlavia.timetable.mvp.presenter;

import android.app.Application;

import com.ixlavia.timetable.mvp.contract.CourseCatalogueContract;
import com.ixlavia.timetable.mvp.model.bean.CourseCatalogueBean;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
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
 * Loads the course catalogue (chapters) for the catalogue tab.
 */
@FragmentScope
public class CourseCataloguePresenter extends BasePresenter<CourseCatalogueContract.Model, CourseCatalogueContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger passes the model and view of the fragment scope; the base class keeps them as mModel
     * and mRootView.
     */
    @Inject
    public CourseCataloguePresenter(CourseCatalogueContract.Model model, CourseCatalogueContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        // Returning false keeps BasePresenter from registering this presenter with an event bus.
        return false;
    }

    /**
     * A failed request shows the error state with its retry button.
     */
    public void getCatalogInfo(String studentId, String courseId) {
        // retryWhen sits above doOnSubscribe, so a retry resubscribes only the model request and
        // showLoading fires once; the later subscribeOn puts that showLoading call on the main
        // thread.
        mModel.getCatalogInfo(studentId, courseId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs when the lifecycle binding disposes the stream, so the
                    // view reference is checked before hiding loading.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HostStudyBean<CourseCatalogueBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HostStudyBean<CourseCatalogueBean> bean) {
                        // For example, code 200 with null data shows the empty catalogue, while
                        // code 500 or a null answer shows the error state.
                        if (bean != null && bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                mRootView.addCatalogData(bean.getData().getResultList(), bean.getData().getCourseStage());
                            } else {
                                mRootView.catalogEmptyView();
                            }
                        } else {
                            mRootView.addError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overridden without super, so once the retries run out the failure
                        // reaches the view instead of the subscriber's default handling.
                        mRootView.addError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
