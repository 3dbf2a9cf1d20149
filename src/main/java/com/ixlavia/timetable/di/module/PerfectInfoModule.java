/*
 * Tells Dagger to fulfil PerfectInfoContract.Model requests with PerfectInfoModel, an instance
 * Dagger itself must be able to construct.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.PerfectInfoContract;
import com.ixlavia.timetable.mvp.model.PerfectInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PerfectInfoModule {

    @Binds
    abstract PerfectInfoContract.Model bindPerfectInfoModel(PerfectInfoModel model);
}
