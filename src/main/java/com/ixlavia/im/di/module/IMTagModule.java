/*
 * Dagger module for the tag screen. It answers IMTagContract.View with the constructor's view, and
 * it answers IMTagContract.Model with an IMTagModel that Dagger builds.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.IMTagContract;
import com.ixlavia.im.mvp.model.IMTagModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class IMTagModule {
    private IMTagContract.View view;

    /**
     * 构建IMTagModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public IMTagModule(IMTagContract.View view) {
        this.view = view;
    }

    /**
     * Activity scope: one view binding per component instance.
     */
    @ActivityScope
    @Provides
    IMTagContract.View provideIMTagView() {
        return this.view;
    }

    /**
     * The Dagger-built IMTagModel is returned unchanged as the contract Model.
     */
    @ActivityScope
    @Provides
    IMTagContract.Model provideIMTagModel(IMTagModel model) {
        return model;
    }
}
