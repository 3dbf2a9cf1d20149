/*
 * Binds LiveTutoringModel as the implementation of LiveTutoringContract.Model, so injection sites
 * that ask for the interface receive that class.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveTutoringContract;
import com.ixlavia.live.mvp.model.LiveTutoringModel;

import dagger.Binds;

@dagger.Module
public abstract class LiveTutoringModule {

    @Binds
    abstract LiveTutoringContract.Model bindLiveTutoringModel(LiveTutoringModel model);
}
