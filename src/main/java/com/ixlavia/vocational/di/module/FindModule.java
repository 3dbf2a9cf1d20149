/*
 * Contributes one interface binding to any component that includes it.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.FindContract;
import com.ixlavia.vocational.mvp.model.FindModel;

import dagger.Binds;
import dagger.Module;

/**
 * Never instantiated. FindModel must be providable by the graph.
 */
@Module
public abstract class FindModule {

    /**
     * Dagger supplies FindModel wherever FindContract.Model is injected.
     */
    @Binds
    abstract FindContract.Model bindFindModel(FindModel model);
}
