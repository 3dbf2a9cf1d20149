/*
 * Binds PerfectFailureContract.Model to PerfectFailureModel, so any Dagger component including
 * this module injects that class for the interface.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.PerfectFailureContract;
import com.ixlavia.timetable.mvp.model.PerfectFailureModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PerfectFailureModule {

    @Binds
    abstract PerfectFailureContract.Model bindPerfectFailureModel(PerfectFailureModel model);
}
