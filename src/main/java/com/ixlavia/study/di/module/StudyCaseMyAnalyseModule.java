/*
 * Maps StudyCaseMyAnalyseContract.Model to StudyCaseMyAnalyseModel; Dagger builds the model and
 * injects it wherever the interface is asked for.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyCaseMyAnalyseContract;
import com.ixlavia.study.mvp.model.StudyCaseMyAnalyseModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyCaseMyAnalyseModule {

    @Binds
    abstract StudyCaseMyAnalyseContract.Model bindStudyCaseMyAnalyseModel(StudyCaseMyAnalyseModel model);
}
