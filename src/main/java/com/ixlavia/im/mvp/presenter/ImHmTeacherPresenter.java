/*
 * Asks the model for the teachers linked to a student and a type, and reports back to the view. On
 * success the list goes to studentMyTeacherDone; in every other case the view gets showError. The
 * request runs on an io thread with retries, the result comes back on the main thread, and
 * delivery stops when the view's lifecycle ends.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.ixlavia.im.mvp.contract.ImHmTeacherContract;
import com.ixlavia.im.mvp.model.bean.IMTeacherBaseBean;
import com.ixlavia.im.mvp.model.bean.ImHmTeacherBean;
import com.jess.arms.di.scope.ActivityScope;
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
 * Loads a student's teachers for ImHmTeacherContract.View.
 */
@ActivityScope
public class ImHmTeacherPresenter extends BasePresenter<ImHmTeacherContract.Model, ImHmTeacherContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ImHmTeacherPresenter(ImHmTeacherContract.Model model, ImHmTeacherContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false; //如果要使用eventbus请将此方法返回true
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then the injected references are dropped so none outlive
        // the screen.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * studentId and type pass to the model as given. RetryWithDelay(3, 2) resubscribes up to 3
     * times, 2 seconds apart, before a failure reaches onError.
     */
    public void studentMyTeacher(String studentId, String type) {
        mModel.studentMyTeacher(studentId, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IMTeacherBaseBean<List<ImHmTeacherBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(IMTeacherBaseBean<List<ImHmTeacherBean>> basebean) {
                        // Unlike the task and class lists, a failed reply carries no text to the
                        // view: null and unsuccessful replies both end in showError. The list
                        // comes from getData, not getContent.
                        if (basebean != null && basebean.isSuccess()) {
                            mRootView.studentMyTeacherDone(basebean.getData());
                        } else {
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Overridden without super, so errors go to showError instead of the
                        // shared RxErrorHandler.
                        mRootView.showError();
                    }
                });
    }

}
