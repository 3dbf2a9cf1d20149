/*
 * Tells the graph to satisfy ActiveDetailsContract.Model requests with ActiveDetailsModel, which
 * is built through its @Inject constructor.
 */
package com.ixlavia.active.di.module;

import com.ixlavia.active.mvp.contract.ActiveDetailsContract;
import com.ixlavia.active.mvp.model.ActiveDetailsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ActiveDetailsModule {

    @Binds
    abstract ActiveDetailsContract.Model bindActiveDetailsModel(ActiveDetailsModel model);
}
