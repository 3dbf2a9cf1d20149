/*
 * Aliases PerfectSignContract.Model to PerfectSignModel in Dagger's graph, so injecting the
 * interface yields that model class.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.PerfectSignContract;
import com.ixlavia.timetable.mvp.model.PerfectSignModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PerfectSignModule {

    @Binds
    abstract PerfectSignContract.Model bindPerfectSignModel(PerfectSignModel model);
}
