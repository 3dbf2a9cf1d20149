/*
 * Abstract Dagger module that binds LiveAllActionContract.Model to LiveAllActionModel, so requests
 * for the interface receive the injected implementation.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveAllActionContract;
import com.ixlavia.live.mvp.model.LiveAllActionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LiveAllActionModule {
    @Binds
    abstract LiveAllActionContract.Model bindLiveAllActionModel(LiveAllActionModel model);
}
