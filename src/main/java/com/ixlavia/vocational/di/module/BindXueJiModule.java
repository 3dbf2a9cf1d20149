/*
 * Adds a single interface binding to whichever Dagger component includes this module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.BindXueJiContract;
import com.ixlavia.vocational.mvp.model.BindXueJiModel;

import dagger.Binds;
import dagger.Module;

/**
 * Never instantiated. BindXueJiModel must itself be obtainable from the graph.
 */
@Module
public abstract class BindXueJiModule {

    /**
     * Dagger supplies BindXueJiModel wherever BindXueJiContract.Model is injected.
     */
    @Binds
    abstract BindXueJiContract.Model bindBindXueJiModel(BindXueJiModel model);
}
