/*
 * Contributes a single interface binding to any Dagger component that includes it.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.FaceAuthContract;
import com.ixlavia.vocational.mvp.model.FaceAuthModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger never creates this abstract module. FaceAuthModel must be providable by the graph.
 */
@Module
public abstract class FaceAuthModule {

    /**
     * Dagger supplies FaceAuthModel wherever FaceAuthContract.Model is injected.
     */
    @Binds
    abstract FaceAuthContract.Model bindFaceAuthModel(FaceAuthModel model);
}
