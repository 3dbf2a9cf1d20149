/*
 * Abstract Dagger module mapping LearnExamHelpContract.Model to LearnExamHelpModel for
 * LearnExamHelpComponent.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnExamHelpContract;
import com.ixlavia.learnservice.mvp.model.LearnExamHelpModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnExamHelpModule {
    /**
     * No body; Dagger generates the delegation, so no instance is needed.
     */
    @Binds
    abstract LearnExamHelpContract.Model bindLearnExamHelpModel(LearnExamHelpModel model);
}
