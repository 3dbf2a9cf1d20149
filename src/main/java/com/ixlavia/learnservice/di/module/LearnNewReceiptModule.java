/*
 * Abstract Dagger module mapping LearnNewReceiptContract.Model to LearnNewReceiptModel for
 * LearnNewReceiptComponent.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnNewReceiptContract;
import com.ixlavia.learnservice.mvp.model.LearnNewReceiptModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnNewReceiptModule {
    /**
     * Dagger generates the delegation, so no instance exists.
     */
    @Binds
    abstract LearnNewReceiptContract.Model bindLearnNewReceiptModel(LearnNewReceiptModel model);
}
