/*
 * Contributes one interface-to-model binding to any component that lists it.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.BindPhoneContract;
import com.ixlavia.vocational.mvp.model.BindPhoneModel;

import dagger.Binds;
import dagger.Module;

/**
 * Never instantiated. BindPhoneModel must itself be providable by the graph.
 */
@Module
public abstract class BindPhoneModule {

    /**
     * Dagger supplies BindPhoneModel wherever BindPhoneContract.Model is injected.
     */
    @Binds
    abstract BindPhoneContract.Model bindBindPhoneModel(BindPhoneModel model);
}
