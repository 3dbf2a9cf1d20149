/*
 * Contributes a single interface-to-implementation binding to any Dagger component that includes
 * it.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.ImContainerContract;
import com.ixlavia.vocational.mvp.model.ImContainerModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger never creates this abstract module. ImContainerModel must be providable by the graph.
 */
@Module
public abstract class ImContainerModule {

    /**
     * Dagger supplies ImContainerModel wherever ImContainerContract.Model is injected.
     */
    @Binds
    abstract ImContainerContract.Model bindImContainerModel(ImContainerModel model);
}
