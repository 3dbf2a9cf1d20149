/*
 * Adds one interface binding to any component that lists it.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.HomeContract;
import com.ixlavia.vocational.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

/**
 * Never instantiated. HomeModel must be providable by the graph.
 */
@Module
public abstract class HomeModule {

    /**
     * Dagger supplies HomeModel wherever HomeContract.Model is injected.
     */
    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}
