/*
 * Adds one interface-to-implementation binding to any Dagger component that lists this module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.ChangePassWordContract;
import com.ixlavia.vocational.mvp.model.ChangePassWordModel;

import dagger.Binds;
import dagger.Module;

/**
 * Never instantiated. ChangePassWordModel must itself be obtainable from the graph.
 */
@Module
public abstract class ChangePassWordModule {

    /**
     * Dagger supplies ChangePassWordModel wherever ChangePassWordContract.Model is injected.
     */
    @Binds
    abstract ChangePassWordContract.Model bindChangePassWordModel(ChangePassWordModel model);
}
