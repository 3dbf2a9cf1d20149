/*
 * Binds StudyStateShowContract.Model to StudyStateShowModel, so Dagger returns that implementation
 * whenever the interface is requested for injection.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.StudyStateShowContract;
import com.ixlavia.timetable.mvp.model.StudyStateShowModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyStateShowModule {

    @Binds
    abstract StudyStateShowContract.Model bindStudyStateShowModel(StudyStateShowModel model);
}
