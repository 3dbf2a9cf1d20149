/*
 * Maps PerfectWebContract.Model onto PerfectWebModel for Dagger, so injection of the interface
 * resolves to that implementation.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.PerfectWebContract;
import com.ixlavia.timetable.mvp.model.PerfectWebModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PerfectWebModule {

    @Binds
    abstract PerfectWebContract.Model bindPerfectWebModel(PerfectWebModel model);
}
