/*
 * Maps StudyIntroductionContract.Model to StudyIntroductionModel, so any component installing this
 * module injects that model for the interface.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyIntroductionContract;
import com.ixlavia.study.mvp.model.StudyIntroductionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyIntroductionModule {

    @Binds
    abstract StudyIntroductionContract.Model bindStudyIntroductionModel(StudyIntroductionModel model);
}
