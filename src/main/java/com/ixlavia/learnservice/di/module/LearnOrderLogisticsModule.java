/*
 * Abstract Dagger module mapping LearnOrderLogisticsContract.Model to LearnOrderLogisticsModel for
 * LearnOrderLogisticsComponent.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnOrderLogisticsContract;
import com.ixlavia.learnservice.mvp.model.LearnOrderLogisticsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnOrderLogisticsModule {
    /**
     * No body; Dagger generates the delegation, so no instance is needed.
     */
    @Binds
    abstract LearnOrderLogisticsContract.Model bindLearnOrderLogisticsModel(LearnOrderLogisticsModel model);
}
