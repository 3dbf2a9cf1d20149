/*
 * Contributes a single interface binding to any Dagger component that includes it.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.ElectiveContract;
import com.ixlavia.vocational.mvp.model.ElectiveModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger never creates this abstract module. ElectiveModel must be providable by the graph.
 */
@Module
public abstract class ElectiveModule {

    /**
     * Dagger supplies ElectiveModel wherever ElectiveContract.Model is injected.
     */
    @Binds
    abstract ElectiveContract.Model bindElectiveModel(ElectiveModel model);
}
