/*
 * Fetches the majors a student is enrolled in and drives the view into either a data state or an
 * error state. The request runs on the IO scheduler with retries and is read on the main thread,
 * where code 200 in the AppStudyBean reply counts as success.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.MySchoolContract;
import com.ixlavia.vocational.mvp.model.bean.AppStudyBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyMajorDataBean;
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
 * Presenter for the my-majors list: the majors the student has enrolled in.
 */
@ActivityScope
public class MySchoolPresenter extends BasePresenter<MySchoolContract.Model, MySchoolContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MySchoolPresenter(MySchoolContract.Model model, MySchoolContract.View rootView) {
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
     * The student id and id card are passed to the model unchanged. Retries run up to 3 more
     * times, 2 seconds apart, and the lifecycle binding drops a response that arrives after the
     * view's matching event.
     */
    public void getStudyMajor(String studentId, String idCard) {
        mModel.getStudyMajor(studentId, idCard)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AppStudyBean<AppStudyMajorDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(AppStudyBean<AppStudyMajorDataBean> bean) {
                        if (bean != null) {
                            // Every delivered outcome ends in exactly one of getStudyMajorDone or
                            // showError. Code 200 passes the data on even if it is null, and any
                            // other code shows the server msg before the error state.
                            if (bean.getCode() == 200) {
                                mRootView.getStudyMajorDone(bean.getData());
                            } else {
                                mRootView.showMessage(bean.getMsg());
                                mRootView.showError();
                            }
                        } else {
                            // A null bean has no message to show, so only the error state is set.
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base call hands the throwable to the global handler first. showError
                        // then gives the view an end state even when every retry has failed.
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    /**
     * false keeps this presenter off the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
