/*
 * Abstract Dagger module that makes LearnBillModel the implementation injected wherever
 * LearnBillContract.Model is requested.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnBillContract;
import com.ixlavia.learnservice.mvp.model.LearnBillModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnBillModule {
    /**
     * Delegation is generated; the module is never instantiated.
     */
    @Binds
    abstract LearnBillContract.Model bindLearnBillModel(LearnBillModel model);
}
