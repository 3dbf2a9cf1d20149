/*
 * Maps StudyQuestionNairesContract.Model to StudyQuestionNairesModel, so Dagger supplies that
 * concrete model wherever the interface is injected.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyQuestionNairesContract;
import com.ixlavia.study.mvp.model.StudyQuestionNairesModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyQuestionNairesModule {

    @Binds
    abstract StudyQuestionNairesContract.Model bindStudyQuestionNairesModel(StudyQuestionNairesModel model);
}
