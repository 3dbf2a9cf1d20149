/*
 * Tells Dagger to hand out StudyAddQuestionModel wherever StudyAddQuestionContract.Model is
 * injected, so callers depend only on the interface.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyAddQuestionContract;
import com.ixlavia.study.mvp.model.StudyAddQuestionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyAddQuestionModule {

    @Binds
    abstract StudyAddQuestionContract.Model bindStudyAddQuestionModel(StudyAddQuestionModel model);
}
