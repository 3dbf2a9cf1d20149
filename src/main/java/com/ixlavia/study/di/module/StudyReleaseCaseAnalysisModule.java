/*
 * Maps StudyReleaseCaseAnalysisContract.Model onto StudyReleaseCaseAnalysisModel; Dagger
 * constructs the model and supplies it wherever the interface is injected.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyReleaseCaseAnalysisContract;
import com.ixlavia.study.mvp.model.StudyReleaseCaseAnalysisModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyReleaseCaseAnalysisModule {

    @Binds
    abstract StudyReleaseCaseAnalysisContract.Model bindStudyReleaseCaseAnalysisModel(StudyReleaseCaseAnalysisModel model);
}
