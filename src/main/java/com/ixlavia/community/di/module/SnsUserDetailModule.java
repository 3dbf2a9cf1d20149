/*
 * Binds the user-detail screen's view and model to their contract interfaces for activity scope.
 * The view is the object passed to the constructor, and the model is whatever SnsUserDetailModel
 * the graph injects.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsUserDetailContract;
import com.ixlavia.community.mvp.model.SnsUserDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SnsUserDetailModule {
    private SnsUserDetailContract.View view;

    public SnsUserDetailModule(SnsUserDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SnsUserDetailContract.View provideSnsUserDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SnsUserDetailContract.Model provideSnsUserDetailModel(SnsUserDetailModel model) {
        return model;
    }
}
