/*
 * Dagger module for the notice list screen. It supplies the constructor's view for
 * IMNoticeListContract.View, and it supplies the Dagger-built IMNoticeListModel wherever
 * IMNoticeListContract.Model is needed.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.IMNoticeListContract;
import com.ixlavia.im.mvp.model.IMNoticeListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class IMNoticeListModule {
    private IMNoticeListContract.View view;

    /**
     * 构建IMNoticeListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public IMNoticeListModule(IMNoticeListContract.View view) {
        this.view = view;
    }

    /**
     * Activity scope: one view binding per component instance.
     */
    @ActivityScope
    @Provides
    IMNoticeListContract.View provideIMNoticeListView() {
        return this.view;
    }

    /**
     * Dagger creates IMNoticeListModel and injects it here, and this method hands it on as the
     * contract's Model.
     */
    @ActivityScope
    @Provides
    IMNoticeListContract.Model provideIMNoticeListModel(IMNoticeListModel model) {
        return model;
    }
}
