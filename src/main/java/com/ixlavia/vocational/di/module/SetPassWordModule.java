/*
 * Dagger module that binds SetPassWordModel as the implementation supplied whenever a
 * SetPassWordContract.Model dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.SetPassWordContract;
import com.ixlavia.vocational.mvp.model.SetPassWordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SetPassWordModule {

    @Binds
    abstract SetPassWordContract.Model bindSetPassWordModel(SetPassWordModel model);
}
