/*
 * Aliases StudyShowControlContract.Model to StudyShowControlModel in Dagger, so any component
 * including this module injects that class for it.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.StudyShowControlContract;
import com.ixlavia.timetable.mvp.model.StudyShowControlModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyShowControlModule {

    @Binds
    abstract StudyShowControlContract.Model bindStudyShowControlModel(StudyShowControlModel model);
}
