/*
 * Maps StudyExamContract.Model onto StudyExamModel; Dagger builds the model and injects it for the
 * interface.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyExamContract;
import com.ixlavia.study.mvp.model.StudyExamModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyExamModule {

    @Binds
    abstract StudyExamContract.Model bindStudyExamModel(StudyExamModel model);
}
