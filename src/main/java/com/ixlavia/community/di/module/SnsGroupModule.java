/*
 * Supplies the group screen's View and Model under fragment scope: the View is the constructor
 * argument, and the Model is the injected SnsGroupModel.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsGroupContract;
import com.ixlavia.community.mvp.model.SnsGroupModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * 圈子
 */
@Module
public class SnsGroupModule {
    /**
     * Held unchanged, so a null View is only detected when its binding is requested.
     */
    private SnsGroupContract.View view;

    public SnsGroupModule(SnsGroupContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SnsGroupContract.View provideGroupView(){
        return this.view;
    }

    @FragmentScope
    @Provides
    SnsGroupContract.Model provideGroupModel(SnsGroupModel model){
        return model;
    }
}
