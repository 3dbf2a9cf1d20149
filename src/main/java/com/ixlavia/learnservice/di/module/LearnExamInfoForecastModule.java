/*
 * Abstract Dagger module mapping LearnExamInfoForecastContract.Model to LearnExamInfoForecastModel
 * for LearnExamInfoForecastComponent.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnExamInfoForecastContract;
import com.ixlavia.learnservice.mvp.model.LearnExamInfoForecastModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnExamInfoForecastModule {
    /**
     * No body; Dagger generates the delegation, so no instance is needed.
     */
    @Binds
    abstract LearnExamInfoForecastContract.Model bindLearnExamInfoForecastModel(LearnExamInfoForecastModel model);
}
