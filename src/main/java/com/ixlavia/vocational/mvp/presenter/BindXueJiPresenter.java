/*
 * Holds the injected dependencies for its screen and sends no request. It has no methods beyond
 * the constructor, onDestroy and useEventBus, so the model is passed to BasePresenter but never
 * called here.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.BindXueJiContract;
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
 * Presenter for the student record screen, which sends nothing yet.
 */
@ActivityScope
public class BindXueJiPresenter extends BasePresenter<BindXueJiContract.Model, BindXueJiContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BindXueJiPresenter(BindXueJiContract.Model model, BindXueJiContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the injected fields are cleared. After this call the
        // presenter keeps none of the error handler, app manager, image loader or application.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
