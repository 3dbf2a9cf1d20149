/*
 * Binds LiveVodModel as the LiveVodContract.Model, letting injection sites request the interface
 * instead of the class.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveVodContract;
import com.ixlavia.live.mvp.model.LiveVodModel;

import dagger.Binds;

@dagger.Module
public abstract class LiveVodModule {

    @Binds
    abstract LiveVodContract.Model bindLiveVodModel(LiveVodModel model);
}
