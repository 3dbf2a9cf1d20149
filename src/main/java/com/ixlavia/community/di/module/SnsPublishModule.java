/*
 * Supplies the publish screen's View and Model to Dagger under activity scope: the View is the one
 * given to the constructor, and the Model is the injected SnsPublishModel.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsPublishContract;
import com.ixlavia.community.mvp.model.SnsPublishModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 发布
 */
@Module
public class SnsPublishModule {

    /**
     * Kept as given, so a null View only fails when its binding is requested.
     */
    private SnsPublishContract.View view;

    public SnsPublishModule(SnsPublishContract.View view){
        this.view = view;
    }


    @ActivityScope
    @Provides
    SnsPublishContract.View provideSnsPublishView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    SnsPublishContract.Model provideSnsPublishModel(SnsPublishModel model){
        return model;
    }
}
