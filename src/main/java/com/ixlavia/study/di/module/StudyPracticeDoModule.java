/*
 * Maps StudyPracticeDoContract.Model to StudyPracticeDoModel; requests for the interface receive
 * the concrete model Dagger constructs.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyPracticeDoContract;
import com.ixlavia.study.mvp.model.StudyPracticeDoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyPracticeDoModule {

    @Binds
    abstract StudyPracticeDoContract.Model bindStudyPracticeDoModel(StudyPracticeDoModel model);
}
