/*
 * Binds StudyEboardResultContract.Model to StudyEboardResultModel; Dagger constructs the model and
 * hands it to anything requesting the interface.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyEboardResultContract;
import com.ixlavia.study.mvp.model.StudyEboardResultModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyEboardResultModule {

    @Binds
    abstract StudyEboardResultContract.Model bindStudyEboardResultModel(StudyEboardResultModel model);
}
