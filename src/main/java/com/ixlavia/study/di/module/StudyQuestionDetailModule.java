/*
 * Binds StudyQuestionDetailContract.Model to StudyQuestionDetailModel; Dagger builds the model and
 * hands it to anything that asks for the interface.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyQuestionDetailContract;
import com.ixlavia.study.mvp.model.StudyQuestionDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyQuestionDetailModule {

    @Binds
    abstract StudyQuestionDetailContract.Model bindStudyQuestionDetailModel(StudyQuestionDetailModel model);
}
