/*
 * Dagger module for the group data screen. It returns the view given to its constructor for
 * IMGroupDataContract.View requests, and it offers the Dagger-built IMGroupDataModel as
 * IMGroupDataContract.Model.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.IMGroupDataContract;
import com.ixlavia.im.mvp.model.IMGroupDataModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class IMGroupDataModule {
    private IMGroupDataContract.View view;

    /**
     * 构建IMGroupDataModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public IMGroupDataModule(IMGroupDataContract.View view) {
        this.view = view;
    }

    /**
     * Activity scope: one view binding per component instance.
     */
    @ActivityScope
    @Provides
    IMGroupDataContract.View provideIMGroupDataView() {
        return this.view;
    }

    /**
     * The model arrives already built by Dagger, and this method narrows it to the contract
     * interface.
     */
    @ActivityScope
    @Provides
    IMGroupDataContract.Model provideIMGroupDataModel(IMGroupDataModel model) {
        return model;
    }
}
