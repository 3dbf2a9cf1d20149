/*
 * Adds one interface-to-implementation binding to any Dagger component that lists this module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.InfoCollection2Contract;
import com.ixlavia.vocational.mvp.model.InfoCollection2Model;

import dagger.Binds;
import dagger.Module;

/**
 * Never instantiated. InfoCollection2Model must itself be obtainable from the graph.
 */
@Module
public abstract class InfoCollection2Module {

    /**
     * Dagger supplies InfoCollection2Model wherever InfoCollection2Contract.Model is injected.
     */
    @Binds
    abstract InfoCollection2Contract.Model bindInfoCollection2Model(InfoCollection2Model model);
}
