/*
 * Lets Dagger fill StudyTeacherContract.Model with a StudyTeacherModel, which must itself be
 * constructible by Dagger.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.StudyTeacherContract;
import com.ixlavia.timetable.mvp.model.StudyTeacherModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyTeacherModule {

    @Binds
    abstract StudyTeacherContract.Model bindStudyTeacherModel(StudyTeacherModel model);
}
