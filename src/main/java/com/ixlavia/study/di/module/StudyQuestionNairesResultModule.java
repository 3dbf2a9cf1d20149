/*
 * Tells Dagger to satisfy StudyQuestionNairesResultContract.Model with
 * StudyQuestionNairesResultModel, so callers depend only on the interface and not the class.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyQuestionNairesResultContract;
import com.ixlavia.study.mvp.model.StudyQuestionNairesResultModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyQuestionNairesResultModule {

    @Binds
    abstract StudyQuestionNairesResultContract.Model bindStudyQuestionNairesResultModel(StudyQuestionNairesResultModel model);
}
