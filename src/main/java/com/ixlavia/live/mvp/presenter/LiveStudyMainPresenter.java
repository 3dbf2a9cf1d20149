/*
 * A presenter with injected collaborators and no request methods. Its model and view reach the
 * base class through the constructor, and onDestroy releases the four injected references after
 * the base teardown.
 */
package com.ixlavia.live.mvp.presenter;

import android.app.Application;

import com.ixlavia.live.mvp.contract.LiveStudyMainContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LiveStudyMainPresenter extends BasePresenter<LiveStudyMainContract.Model, LiveStudyMainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LiveStudyMainPresenter(LiveStudyMainContract.Model model, LiveStudyMainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Clears the references only after the base onDestroy has finished.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
