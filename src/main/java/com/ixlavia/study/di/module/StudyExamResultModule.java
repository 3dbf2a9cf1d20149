/*
 * Binds StudyExamResultContract.Model to StudyExamResultModel, so Dagger injects that concrete
 * model wherever the interface is asked for.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyExamResultContract;
import com.ixlavia.study.mvp.model.StudyExamResultModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyExamResultModule {

    @Binds
    abstract StudyExamResultContract.Model bindStudyExamResultModel(StudyExamResultModel model);
}
