/*
 * Presenter for a fragment-scoped community view that has no request methods of its own. It takes
 * the model and view in its constructor, receives four fields by injection after construction, and
 * clears them when it is destroyed.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsCommunityContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class SnsCommunityPresenter extends BasePresenter<SnsCommunityContract.Model, SnsCommunityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;


    @Inject
    public SnsCommunityPresenter(SnsCommunityContract.Model model, SnsCommunityContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the four injected references are dropped. Any
        // later use of them on this presenter would throw NullPointerException.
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
