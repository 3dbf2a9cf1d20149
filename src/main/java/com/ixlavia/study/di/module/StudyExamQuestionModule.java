/*
 * Tells Dagger that requests for StudyExamQuestionContract.Model are met by
 * StudyExamQuestionModel, which it constructs itself.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyExamQuestionContract;
import com.ixlavia.study.mvp.model.StudyExamQuestionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyExamQuestionModule {

    @Binds
    abstract StudyExamQuestionContract.Model bindStudyExamQuestionModel(StudyExamQuestionModel model);
}
