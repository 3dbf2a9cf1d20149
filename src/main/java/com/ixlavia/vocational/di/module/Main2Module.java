/*
 * Dagger module binding Main2Model as the implementation supplied whenever a Main2Contract.Model
 * dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.Main2Contract;
import com.ixlavia.vocational.mvp.model.Main2Model;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class Main2Module {

    @Binds
    abstract Main2Contract.Model bindMain2Model(Main2Model model);
}
