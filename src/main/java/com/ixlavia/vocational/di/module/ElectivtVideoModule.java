/*
 * Contributes a single interface-to-implementation binding to whichever Dagger component includes
 * it.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.ElectivtVideoContract;
import com.ixlavia.vocational.mvp.model.ElectivtVideoModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger never creates this abstract module. ElectivtVideoModel must be providable by the graph.
 */
@Module
public abstract class ElectivtVideoModule {

    /**
     * Dagger supplies ElectivtVideoModel wherever ElectivtVideoContract.Model is injected.
     */
    @Binds
    abstract ElectivtVideoContract.Model bindElectivtVideoModel(ElectivtVideoModel model);
}
