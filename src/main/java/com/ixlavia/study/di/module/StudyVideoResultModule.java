/*
 * Maps StudyVideoResultContract.Model onto StudyVideoResultModel; StudyVideoResultComponent
 * installs this module and supplies that model for the interface.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyVideoResultContract;
import com.ixlavia.study.mvp.model.StudyVideoResultModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyVideoResultModule {

    @Binds
    abstract StudyVideoResultContract.Model bindStudyVideoResultModel(StudyVideoResultModel model);
}
