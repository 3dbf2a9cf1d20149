/*
 * Tells Dagger that StudyPracticeExplainContract.Model is provided by StudyPracticeExplainModel,
 * so injected code depends only on the interface.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyPracticeExplainContract;
import com.ixlavia.study.mvp.model.StudyPracticeExplainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyPracticeExplainModule {

    @Binds
    abstract StudyPracticeExplainContract.Model bindStudyPracticeExplainModel(StudyPracticeExplainModel model);
}
