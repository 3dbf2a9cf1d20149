/*
 * Binds the InvokeStudyFaceModel class to the InvokeStudyFaceContract.Model interface, so anything
 * that injects the contract receives that model without naming the class.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.InvokeStudyFaceContract;
import com.ixlavia.vocational.mvp.model.InvokeStudyFaceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InvokeStudyFaceModule {

    /**
     * Dagger supplies InvokeStudyFaceModel wherever InvokeStudyFaceContract.Model is injected.
     */
    @Binds
    abstract InvokeStudyFaceContract.Model bindInvokeStudyFaceModel(InvokeStudyFaceModel model);
}
