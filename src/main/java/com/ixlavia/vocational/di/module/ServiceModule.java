/*
 * Dagger module binding ServiceModel as the implementation supplied whenever a
 * ServiceContract.Model dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.ServiceContract;
import com.ixlavia.vocational.mvp.model.ServiceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ServiceModule {

    @Binds
    abstract ServiceContract.Model bindServiceModel(ServiceModel model);
}
