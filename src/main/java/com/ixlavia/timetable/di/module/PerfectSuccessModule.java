/*
 * Lets Dagger provide a PerfectSuccessModel whenever code asks for PerfectSuccessContract.Model;
 * the abstract method has no body to write.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.PerfectSuccessContract;
import com.ixlavia.timetable.mvp.model.PerfectSuccessModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PerfectSuccessModule {

    @Binds
    abstract PerfectSuccessContract.Model bindPerfectSuccessModel(PerfectSuccessModel model);
}
