/*
 * Contributes a single interface binding to any Dagger component that includes it.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.EnuoMainContract;
import com.ixlavia.vocational.mvp.model.EnuoMainModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger never creates this abstract module. EnuoMainModel must be providable by the graph.
 */
@Module
public abstract class EnuoMainModule {

    /**
     * Dagger supplies EnuoMainModel wherever EnuoMainContract.Model is injected.
     */
    @Binds
    abstract EnuoMainContract.Model bindEnuoMainModel(EnuoMainModel model);
}
