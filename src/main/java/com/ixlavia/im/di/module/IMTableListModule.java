/*
 * Dagger module for the table list screen. It gives out the constructor's view as
 * IMTableListContract.View, and it gives out a Dagger-built IMTableListModel as
 * IMTableListContract.Model.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.IMTableListContract;
import com.ixlavia.im.mvp.model.IMTableListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class IMTableListModule {
    private IMTableListContract.View view;

    /**
     * 构建IMTableListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public IMTableListModule(IMTableListContract.View view) {
        this.view = view;
    }

    /**
     * Activity scope: one view binding per component instance.
     */
    @ActivityScope
    @Provides
    IMTableListContract.View provideIMTableListView() {
        return this.view;
    }

    /**
     * Dagger supplies the IMTableListModel instance, and this provider exposes it through the
     * contract interface.
     */
    @ActivityScope
    @Provides
    IMTableListContract.Model provideIMTableListModel(IMTableListModel model) {
        return model;
    }
}
