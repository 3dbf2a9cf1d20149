/*
 * Adds one interface-to-implementation binding to any Dagger component that lists this module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.EnuoRegisterContract;
import com.ixlavia.vocational.mvp.model.EnuoRegisterModel;

import dagger.Binds;
import dagger.Module;

/**
 * Never instantiated. EnuoRegisterModel must itself be obtainable from the graph.
 */
@Module
public abstract class EnuoRegisterModule {

    /**
     * Dagger supplies EnuoRegisterModel wherever EnuoRegisterContract.Model is injected.
     */
    @Binds
    abstract EnuoRegisterContract.Model bindEnuoRegisterModel(EnuoRegisterModel model);
}
