/*
 * Adds one interface-to-implementation binding to any Dagger component that lists this module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.ElectiveVideoContract;
import com.ixlavia.vocational.mvp.model.ElectiveVideoModel;

import dagger.Binds;
import dagger.Module;

/**
 * Never instantiated. ElectiveVideoModel must itself be obtainable from the graph.
 */
@Module
public abstract class ElectiveVideoModule {

    /**
     * Dagger supplies ElectiveVideoModel wherever ElectiveVideoContract.Model is injected.
     */
    @Binds
    abstract ElectiveVideoContract.Model bindElectiveVideoModel(ElectiveVideoModel model);
}
