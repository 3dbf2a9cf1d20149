/*
 * Adds one interface binding to any Dagger component that lists this module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.EnuoLoginContract;
import com.ixlavia.vocational.mvp.model.EnuoLoginModel;

import dagger.Binds;
import dagger.Module;

/**
 * Never instantiated. EnuoLoginModel must itself be obtainable from the graph.
 */
@Module
public abstract class EnuoLoginModule {

    /**
     * Dagger supplies EnuoLoginModel wherever EnuoLoginContract.Model is injected.
     */
    @Binds
    abstract EnuoLoginContract.Model bindEnuoLoginModel(EnuoLoginModel model);
}
