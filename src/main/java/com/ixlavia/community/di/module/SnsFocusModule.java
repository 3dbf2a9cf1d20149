/*
 * Gives Dagger the focus screen's View and Model under fragment scope: the View is the one passed
 * to the constructor, and the Model is the injected SnsFocusModel.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsFocusContract;
import com.ixlavia.community.mvp.model.SnsFocusModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * 关注
 */
@Module
public class SnsFocusModule {
    /**
     * Stored as given, so a null View is only caught when its binding is requested.
     */
    private SnsFocusContract.View view;

    public SnsFocusModule(SnsFocusContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SnsFocusContract.View provideFocusView(){
        return this.view;
    }

    @FragmentScope
    @Provides
    SnsFocusContract.Model provideFocusModel(SnsFocusModel model){
        return model;
    }
}
