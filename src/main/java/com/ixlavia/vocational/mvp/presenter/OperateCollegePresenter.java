/*
 * Sends a member sync body to the server for the operated college screen and ignores the reply.
 * The request runs on the IO scheduler with retries and is bound to the view's lifecycle.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.OperateCollegeContract;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.SyncMemberBody;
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
 * Presenter for the operated college: syncs the member to the face-collection server.
 */
@ActivityScope
public class OperateCollegePresenter extends BasePresenter<OperateCollegeContract.Model, OperateCollegeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public OperateCollegePresenter(OperateCollegeContract.Model model, OperateCollegeContract.View rootView) {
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
     * The body goes to the model unchanged. Up to 3 more attempts follow, 2 seconds apart, and a
     * failure after the last one reaches only the error handler, never the view.
     */
    public void syncMember(SyncMemberBody body) {
        mModel.syncMember(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceHostBean>(mErrorHandler) {
                    // The FaceHostBean code is not checked, so a rejected sync looks the same to
                    // the caller as a successful one.
                    @Override
                    public void onNext(FaceHostBean bean) {
                        // 静默调用: 结果不需要展示
                    }
                });
    }

    /**
     * Returning false keeps the base class from registering this presenter with the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
