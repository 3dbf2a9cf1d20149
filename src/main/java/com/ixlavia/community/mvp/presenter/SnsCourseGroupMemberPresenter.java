/*
 * Loads one course group's member data for an activity-scoped view. getOneCourseWeiba sends the
 * request on an IO thread, retries failures, switches to the main thread and binds the
 * subscription to the view's lifecycle. The view receives the payload through
 * getOneCourseWeibaDone only when the wrapper reports success; every other outcome ends in
 * showError.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsCourseGroupMemberContract;
import com.ixlavia.community.mvp.model.bean.SnsCourseGroupMemberBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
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
 * 课程组成员: loads a course group's groups and users.
 */
@ActivityScope
public class SnsCourseGroupMemberPresenter extends BasePresenter<SnsCourseGroupMemberContract.Model, SnsCourseGroupMemberContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SnsCourseGroupMemberPresenter(SnsCourseGroupMemberContract.Model model, SnsCourseGroupMemberContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and drops the injected references, so the presenter no
        // longer holds the application or the managers.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getOneCourseWeiba(String weibaId) {
        // RetryWithDelay(3, 2) resubscribes after an error up to three more times, two seconds
        // apart. A request that fails every time therefore makes four attempts and reaches onError
        // after about six seconds of waiting.
        mModel.getOneCourseWeiba(weibaId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsCourseGroupMemberBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsCourseGroupMemberBean> bean) {
                        // A reply with success false is a normal emission, not an error, so it is
                        // not retried and goes straight to showError.
                        if (bean != null && bean.isSuccess())
                            mRootView.getOneCourseWeibaDone(bean.getData());
                        else
                            mRootView.showError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }
}
