/*
 * Contributes a single interface-to-implementation binding to whichever Dagger component includes
 * it.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.InfoCollectionContract;
import com.ixlavia.vocational.mvp.model.InfoCollectionModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger never creates this abstract module. InfoCollectionModel must be providable by the graph.
 */
@Module
public abstract class InfoCollectionModule {

    /**
     * Dagger supplies InfoCollectionModel wherever InfoCollectionContract.Model is injected.
     */
    @Binds
    abstract InfoCollectionContract.Model bindInfoCollectionModel(InfoCollectionModel model);
}
