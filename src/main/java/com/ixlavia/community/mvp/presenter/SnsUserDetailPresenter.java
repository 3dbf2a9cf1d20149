/*
 * Loads one user's profile for an activity-scoped view and passes it to addUserInfo. The request
 * is retried, delivered on the main thread and bound to the view's lifecycle. Every failure
 * reaches getUserInfoError with a message chosen by case, so the view receives text to show rather
 * than a status.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsUserDetailContract;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsNewUserInfoBean;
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
 * 用户主页: the user's profile.
 */
@ActivityScope
public class SnsUserDetailPresenter extends BasePresenter<SnsUserDetailContract.Model, SnsUserDetailContract.View> {
    /**
     * The subscriber in getUserInfo is built from this handler; onDestroy clears it.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SnsUserDetailPresenter(SnsUserDetailContract.Model model, SnsUserDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected fields are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getUserInfo(String uid) {
        // uid goes to the model as given. Up to three retries, two seconds apart, before onError.
        mModel.getUserInfo(uid).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsNewUserInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsNewUserInfoBean> bean) {
                        // A null reply gets the fixed text "操作失败", while a refused reply passes on
                        // the bean's own getMessage.
                        if (bean != null && bean.isSuccess())
                            mRootView.addUserInfo(bean.getData());
                        else
                            mRootView.getUserInfoError(bean == null ? "操作失败" : bean.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The view gets the fixed text "网络异常" rather than anything from t, so
                        // every thrown error, after retries, shows the same message.
                        mRootView.getUserInfoError("网络异常");
                    }
                });
    }
}
