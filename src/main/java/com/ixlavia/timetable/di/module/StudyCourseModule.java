/*
 * Tells Dagger that StudyCourseContract.Model is satisfied by StudyCourseModel, which Dagger must
 * be able to build on its own.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.StudyCourseContract;
import com.ixlavia.timetable.mvp.model.StudyCourseModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyCourseModule {

    @Binds
    abstract StudyCourseContract.Model bindStudyCourseModel(StudyCourseModel model);
}
