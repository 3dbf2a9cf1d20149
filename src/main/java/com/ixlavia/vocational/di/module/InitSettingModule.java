/*
 * Binds the InitSettingModel class to the InitSettingContract.Model interface, so anything that
 * injects the contract receives that model without naming the class.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.InitSettingContract;
import com.ixlavia.vocational.mvp.model.InitSettingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InitSettingModule {

    /**
     * Dagger supplies InitSettingModel wherever InitSettingContract.Model is injected.
     */
    @Binds
    abstract InitSettingContract.Model bindInitSettingModel(InitSettingModel model);
}
