/*
 * Dagger module binding MeModel as the implementation supplied whenever a MeContract.Model
 * dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.MeContract;
import com.ixlavia.vocational.mvp.model.MeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MeModule {

    @Binds
    abstract MeContract.Model bindMeModel(MeModel model);
}
