/*
 * Adds one interface binding to any Dagger component that lists this module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.CustomWebContract;
import com.ixlavia.vocational.mvp.model.CustomWebModel;

import dagger.Binds;
import dagger.Module;

/**
 * Never instantiated. CustomWebModel must itself be obtainable from the graph.
 */
@Module
public abstract class CustomWebModule {

    /**
     * Dagger supplies CustomWebModel wherever CustomWebContract.Model is injected.
     */
    @Binds
    abstract CustomWebContract.Model bindCustomWebModel(CustomWebModel model);
}
