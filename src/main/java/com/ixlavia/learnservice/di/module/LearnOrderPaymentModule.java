/*
 * Abstract Dagger module mapping LearnOrderPaymentContract.Model to LearnOrderPaymentModel for
 * LearnOrderPaymentComponent.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnOrderPaymentContract;
import com.ixlavia.learnservice.mvp.model.LearnOrderPaymentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnOrderPaymentModule {
    /**
     * Dagger generates the delegation, so no instance exists.
     */
    @Binds
    abstract LearnOrderPaymentContract.Model bindLearnOrderPaymentModel(LearnOrderPaymentModel model);
}
