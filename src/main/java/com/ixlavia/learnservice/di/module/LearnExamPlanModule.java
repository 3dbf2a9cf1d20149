/*
 * Abstract Dagger module mapping LearnExamPlanContract.Model to LearnExamPlanModel for
 * LearnExamPlanComponent.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnExamPlanContract;
import com.ixlavia.learnservice.mvp.model.LearnExamPlanModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnExamPlanModule {
    /**
     * Dagger generates the delegation, so no instance exists.
     */
    @Binds
    abstract LearnExamPlanContract.Model bindLearnExamPlanModel(LearnExamPlanModel model);
}
