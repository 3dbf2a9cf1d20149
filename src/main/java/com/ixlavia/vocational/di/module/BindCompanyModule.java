/*
 * Adds a single interface binding to whichever Dagger component includes this module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.BindCompanyContract;
import com.ixlavia.vocational.mvp.model.BindCompanyModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger never creates this abstract module. BindCompanyModel must be obtainable from the graph.
 */
@Module
public abstract class BindCompanyModule {

    /**
     * Dagger supplies BindCompanyModel wherever BindCompanyContract.Model is injected.
     */
    @Binds
    abstract BindCompanyContract.Model bindBindCompanyModel(BindCompanyModel model);
}
