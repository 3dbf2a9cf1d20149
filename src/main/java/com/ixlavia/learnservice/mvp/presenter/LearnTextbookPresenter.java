/*
 * Presenter for a fragment-scoped screen. It keeps the model and view it hands to BasePresenter
 * plus four injected framework helpers, and makes no requests of its own.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnTextbookContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of a screen that sends no request.
 */
@FragmentScope
public class LearnTextbookPresenter extends BasePresenter<LearnTextbookContract.Model, LearnTextbookContract.View> {
    /**
     * Dagger fills these fields after the constructor runs, so they are null inside the
     * constructor.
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
    public LearnTextbookPresenter(LearnTextbookContract.Model model, LearnTextbookContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown and drops the helper references so the destroyed
        // presenter holds no app-wide objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
