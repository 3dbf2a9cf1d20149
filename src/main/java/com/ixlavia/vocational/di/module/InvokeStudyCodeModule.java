/*
 * Binds the InvokeStudyCodeModel class to the InvokeStudyCodeContract.Model interface, so anything
 * that injects the contract receives that model without naming the class.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.InvokeStudyCodeContract;
import com.ixlavia.vocational.mvp.model.InvokeStudyCodeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InvokeStudyCodeModule {

    /**
     * Dagger supplies InvokeStudyCodeModel wherever InvokeStudyCodeContract.Model is injected.
     */
    @Binds
    abstract InvokeStudyCodeContract.Model bindInvokeStudyCodeModel(InvokeStudyCodeModel model);
}
