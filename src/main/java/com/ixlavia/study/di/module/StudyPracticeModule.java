/*
 * Binds StudyPracticeContract.Model to StudyPracticeModel, so Dagger supplies that model wherever
 * the interface is injected.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyPracticeContract;
import com.ixlavia.study.mvp.model.StudyPracticeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyPracticeModule {

    @Binds
    abstract StudyPracticeContract.Model bindStudyPracticeModel(StudyPracticeModel model);
}
