/*
 * Maps StudyPracticeResultContract.Model onto StudyPracticeResultModel, which Dagger constructs
 * and injects wherever the interface is requested.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyPracticeResultContract;
import com.ixlavia.study.mvp.model.StudyPracticeResultModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyPracticeResultModule {

    @Binds
    abstract StudyPracticeResultContract.Model bindStudyPracticeResultModel(StudyPracticeResultModel model);
}
