/*
 * A presenter that holds only its injected model, view, error handler, application, image loader
 * and app manager. It issues no requests of its own; its one behavior is releasing those
 * references on destroy.
 */
package com.ixlavia.live.mvp.presenter;

import android.app.Application;

import com.ixlavia.live.mvp.contract.LiveStudyDetailContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LiveStudyDetailPresenter extends BasePresenter<LiveStudyDetailContract.Model, LiveStudyDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LiveStudyDetailPresenter(LiveStudyDetailContract.Model model, LiveStudyDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the four injected fields are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
