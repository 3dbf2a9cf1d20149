/*
 * Holds the View passed in at construction and exposes it, together with a LiveStudyMainModel, as
 * the contract's View and Model bindings in activity scope.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveStudyMainContract;
import com.ixlavia.live.mvp.model.LiveStudyMainModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
//构建LiveStudyMainActivity的Module,此类存在的意义是给Dagger2提供了一些Arms必须的实例
public class LiveStudyMainModule {
    /**
     * Set once by the constructor and returned unchanged by the view provider method. A null here
     * makes the view factory's null check throw.
     */
    private LiveStudyMainContract.View view;

    /**
     * 构建LiveStudyMainActivityModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LiveStudyMainModule(LiveStudyMainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LiveStudyMainContract.View provideLiveStudyMainActivityView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LiveStudyMainContract.Model provideLiveStudyMainActivityModel(LiveStudyMainModel model) {
        return model;
    }
}
