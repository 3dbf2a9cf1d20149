/*
 * Fetches the course groups for a phone number for an activity-scoped view. getCourseGroupList
 * passes phone and isHome to the model unchanged, runs the call off the main thread with retries,
 * and delivers on the main thread while the view's lifecycle lasts. A successful wrapper hands its
 * list to getCourseGroupListDone; a failed wrapper, a null reply or an error after the last retry
 * calls showError.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsCourseGroupContract;
import com.ixlavia.community.mvp.model.bean.SnsCourseGroupBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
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
 * 我的课程组: loads the user's course groups.
 */
@ActivityScope
public class SnsCourseGroupPresenter extends BasePresenter<SnsCourseGroupContract.Model, SnsCourseGroupContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SnsCourseGroupPresenter(SnsCourseGroupContract.Model model, SnsCourseGroupContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and clears the injected references this presenter held.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getCourseGroupList(String phone, String isHome) {
        // Only errors trigger RetryWithDelay(3, 2): up to three more attempts, two seconds apart,
        // so four attempts at most before onError.
        mModel.getCourseGroupList(phone, isHome).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<List<SnsCourseGroupBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<List<SnsCourseGroupBean>> bean) {
                        // getData() is passed on as it is, so a successful reply with a null or
                        // empty list still reaches getCourseGroupListDone instead of showError.
                        if (bean != null && bean.isSuccess())
                            mRootView.getCourseGroupListDone(bean.getData());
                        else
                            mRootView.showError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError first passes the throwable to RxErrorHandler, then the
                        // view is told through showError.
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }
}
