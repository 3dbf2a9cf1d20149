/*
 * Tells the graph to satisfy ActiveMainContract.Model requests with ActiveMainModel, which is
 * built through its @Inject constructor.
 */
package com.ixlavia.active.di.module;

import com.ixlavia.active.mvp.contract.ActiveMainContract;
import com.ixlavia.active.mvp.model.ActiveMainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ActiveMainModule {

    @Binds
    abstract ActiveMainContract.Model bindActiveMainModel(ActiveMainModel model);
}
