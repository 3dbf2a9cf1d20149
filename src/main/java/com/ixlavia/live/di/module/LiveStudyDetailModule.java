/*
 * Dagger module for a LiveStudyDetailActivity's graph. It returns the view supplied to its
 * constructor, and it exposes an injected LiveStudyDetailModel as the contract model, with both
 * bindings activity-scoped.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveStudyDetailContract;
import com.ixlavia.live.mvp.model.LiveStudyDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveStudyDetailModule {
    private LiveStudyDetailContract.View view;


    /**
     * 构建LiveStudyDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LiveStudyDetailModule(LiveStudyDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LiveStudyDetailContract.View provideLiveStudyDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LiveStudyDetailContract.Model provideLiveStudyDetailModel(LiveStudyDetailModel model) {
        // The concrete model is returned unchanged, typed as the contract interface so that the
        // presenter depends only on that interface.
        return model;
    }
}
