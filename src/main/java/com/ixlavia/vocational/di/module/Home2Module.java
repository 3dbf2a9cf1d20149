/*
 * Contributes a single interface binding to any component that includes it.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.Home2Contract;
import com.ixlavia.vocational.mvp.model.Home2Model;

import dagger.Binds;
import dagger.Module;

/**
 * Never instantiated. Home2Model must itself be obtainable from the graph.
 */
@Module
public abstract class Home2Module {

    /**
     * Dagger supplies Home2Model wherever Home2Contract.Model is injected.
     */
    @Binds
    abstract Home2Contract.Model bindHome2Model(Home2Model model);
}
