/*
 * Binds StudyTeacherContract.Model to StudyTeacherModel; StudyTeacherComponent installs this
 * module, so its injections of the interface get that model.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyTeacherContract;
import com.ixlavia.study.mvp.model.StudyTeacherModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyTeacherModule {

    @Binds
    abstract StudyTeacherContract.Model bindStudyTeacherModel(StudyTeacherModel model);
}
