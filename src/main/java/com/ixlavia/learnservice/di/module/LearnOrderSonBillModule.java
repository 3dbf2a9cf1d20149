/*
 * Abstract Dagger module mapping LearnOrderSonBillContract.Model to LearnOrderSonBillModel for
 * LearnOrderSonBillComponent.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnOrderSonBillContract;
import com.ixlavia.learnservice.mvp.model.LearnOrderSonBillModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnOrderSonBillModule {
    /**
     * Dagger generates the delegation, so no instance exists.
     */
    @Binds
    abstract LearnOrderSonBillContract.Model bindLearnOrderSonBillModel(LearnOrderSonBillModel model);
}
