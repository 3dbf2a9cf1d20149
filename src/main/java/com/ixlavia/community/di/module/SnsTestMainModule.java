/*
 * Keeps the view passed to the constructor and binds it to SnsTestMainContract.View. It also binds
 * an injected SnsTestMainModel to SnsTestMainContract.Model. Both bindings are activity-scoped, so
 * one component reuses each instance, and the graph must be able to build SnsTestMainModel.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsTestMainContract;
import com.ixlavia.community.mvp.model.SnsTestMainModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SnsTestMainModule {
    private SnsTestMainContract.View view;

    public SnsTestMainModule(SnsTestMainContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    SnsTestMainContract.View provideTestMainView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    SnsTestMainContract.Model provideTestMainModel(SnsTestMainModel model){
        return model;
    }
}
