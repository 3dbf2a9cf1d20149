/*
 * Contributes one interface-to-implementation binding to any Dagger component that lists this
 * module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.CancelAccountContract;
import com.ixlavia.vocational.mvp.model.CancelAccountModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger never creates this abstract module. CancelAccountModel must be providable by the graph.
 */
@Module
public abstract class CancelAccountModule {

    /**
     * Dagger supplies CancelAccountModel wherever CancelAccountContract.Model is injected.
     */
    @Binds
    abstract CancelAccountContract.Model bindCancelAccountModel(CancelAccountModel model);
}
