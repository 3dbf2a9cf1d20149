/*
 * Supplies the member screen's View and Model to Dagger under activity scope: the View comes from
 * the constructor, and the Model is the injected SnsMemberModel.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsMemberContract;
import com.ixlavia.community.mvp.model.SnsMemberModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 成员
 */
@Module
public class SnsMemberModule {

    /**
     * Kept as passed, so a null View only fails once its binding is requested.
     */
    private SnsMemberContract.View view;

    public SnsMemberModule(SnsMemberContract.View view){
        this.view = view;
    }


    @ActivityScope
    @Provides
    SnsMemberContract.View provideSnsMemberView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    SnsMemberContract.Model provideSnsMemberModel(SnsMemberModel model){
        return model;
    }
}
