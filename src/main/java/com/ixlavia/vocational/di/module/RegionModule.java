/*
 * Dagger module binding RegionModel as the implementation supplied whenever a RegionContract.Model
 * dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.RegionContract;
import com.ixlavia.vocational.mvp.model.RegionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RegionModule {

    @Binds
    abstract RegionContract.Model bindRegionModel(RegionModel model);
}
