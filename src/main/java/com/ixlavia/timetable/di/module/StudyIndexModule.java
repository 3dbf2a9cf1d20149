/*
 * Makes Dagger inject StudyIndexModel for StudyIndexContract.Model through an abstract @Binds
 * alias with no factory code.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.StudyIndexContract;
import com.ixlavia.timetable.mvp.model.StudyIndexModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyIndexModule {

    @Binds
    abstract StudyIndexContract.Model bindStudyIndexModel(StudyIndexModel model);
}
