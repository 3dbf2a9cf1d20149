/*
 * Supplies the community screen's View and Model to Dagger, both under fragment scope: the View is
 * whatever was passed to the constructor, and the Model is a SnsCommunityModel that Dagger must be
 * able to build itself.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsCommunityContract;
import com.ixlavia.community.mvp.model.SnsCommunityModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * 交流圈
 */
@Module
public class SnsCommunityModule {
    /**
     * Kept exactly as given, so passing null here only fails later, when the View binding is
     * requested.
     */
    private SnsCommunityContract.View view;

    public SnsCommunityModule(SnsCommunityContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SnsCommunityContract.View provideCommunityView(){
        return this.view;
    }

    @FragmentScope
    @Provides
    SnsCommunityContract.Model provideCommunityModel(SnsCommunityModel model){
        return model;
    }
}
