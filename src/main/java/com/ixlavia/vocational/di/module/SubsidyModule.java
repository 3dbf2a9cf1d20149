/*
 * Dagger module that binds SubsidyModel as the implementation supplied whenever a
 * SubsidyContract.Model dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.SubsidyContract;
import com.ixlavia.vocational.mvp.model.SubsidyModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建SubsidyModule的抽象类
public abstract class SubsidyModule {

    @Binds
    abstract SubsidyContract.Model bindSubsidyModel(SubsidyModel model);
}
