/*
 * Holds the model and view that Dagger gives an activity-scoped screen. In onDestroy it runs the
 * base teardown, then drops its four injected helpers.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnScoreDetailContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of a screen that sends no request.
 */
@ActivityScope
public class LearnScoreDetailPresenter extends BasePresenter<LearnScoreDetailContract.Model, LearnScoreDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * BasePresenter keeps the model and view, and no method in this class calls either of them.
     */
    @Inject
    public LearnScoreDetailPresenter(LearnScoreDetailContract.Model model, LearnScoreDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Base teardown runs first, and the helper fields are cleared after it.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
