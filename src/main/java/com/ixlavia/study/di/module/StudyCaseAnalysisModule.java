/*
 * Lets Dagger satisfy any request for StudyCaseAnalysisContract.Model with StudyCaseAnalysisModel,
 * keeping injected code tied only to the interface.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyCaseAnalysisContract;
import com.ixlavia.study.mvp.model.StudyCaseAnalysisModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyCaseAnalysisModule {

    @Binds
    abstract StudyCaseAnalysisContract.Model bindStudyCaseAnalysisModel(StudyCaseAnalysisModel model);
}
