/*
 * Presenter with no requests: beyond construction, it only drops its injected helpers when
 * destroyed.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;

import com.ixlavia.study.mvp.contract.StudyCaseEssenceDetailContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The essence detail screen shows what it is handed and loads nothing.
 */
@ActivityScope
public class StudyCaseEssenceDetailPresenter extends BasePresenter<StudyCaseEssenceDetailContract.Model, StudyCaseEssenceDetailContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The injector builds it with the essence detail screen's model and view and passes both to
     * BasePresenter.
     */
    @Inject
    public StudyCaseEssenceDetailPresenter(StudyCaseEssenceDetailContract.Model model, StudyCaseEssenceDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the error handler, app manager, image loader and
        // Application are set to null so the presenter keeps none of them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
