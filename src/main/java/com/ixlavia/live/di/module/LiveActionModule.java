/*
 * Dagger module that supplies a LiveActionActivity's view and model under activity scope. The view
 * is the instance handed to the constructor, and the model is an injected LiveActionModel exposed
 * through its contract interface.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveActionContract;
import com.ixlavia.live.mvp.model.LiveActionModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveActionModule {
    private LiveActionContract.View view;


    /**
     * 构建LiveActionModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LiveActionModule(LiveActionContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LiveActionContract.View provideLiveActionActivityView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LiveActionContract.Model provideLiveActionActivityModel(LiveActionModel model) {
        return model;
    }
}
