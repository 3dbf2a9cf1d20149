/*
 * Dagger module for a LiveNumberActivity's graph. It returns the view given to its constructor,
 * and it exposes an injected LiveNumberModel as LiveNumberContract.Model, with both bindings
 * marked activity-scoped.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveNumberContract;
import com.ixlavia.live.mvp.model.LiveNumberModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveNumberModule {
    private LiveNumberContract.View view;


    /**
     * 构建LiveNumberModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LiveNumberModule(LiveNumberContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LiveNumberContract.View provideliveNumberView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LiveNumberContract.Model provideliveNumberModel(LiveNumberModel model) {
        return model;
    }
}
