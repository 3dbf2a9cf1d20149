/*
 * Dagger module that gives a LiveDetailActivity's graph its view and model under activity scope.
 * It returns the constructor-supplied view, and it exposes an injected LiveDetailModel as the
 * contract type.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveDetailContract;
import com.ixlavia.live.mvp.model.LiveDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveDetailModule {
    private LiveDetailContract.View view;


    /**
     * 构建LiveDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LiveDetailModule(LiveDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LiveDetailContract.View provideLiveDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LiveDetailContract.Model provideLiveDetailModel(LiveDetailModel model) {
        return model;
    }
}
