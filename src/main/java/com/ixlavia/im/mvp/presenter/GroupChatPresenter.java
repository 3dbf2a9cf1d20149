/*
 * Fragment-scoped presenter of the group list that sends no requests; it holds the injected
 * helpers only until onDestroy.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.ixlavia.im.mvp.contract.GroupChatContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The group list's presenter; the list comes from the IM SDK's groups.
 */
@FragmentScope
public class GroupChatPresenter extends BasePresenter<GroupChatContract.Model, GroupChatContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Dagger supplies the scope's model and view here and then fills the four injected fields.
     */
    @Inject
    public GroupChatPresenter(GroupChatContract.Model model, GroupChatContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the four references are cleared so nothing stays
        // reachable from this presenter once the fragment ends.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
