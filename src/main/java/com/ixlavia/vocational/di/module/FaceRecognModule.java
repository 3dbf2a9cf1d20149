/*
 * Adds one interface-to-implementation binding to any Dagger component that lists it.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.FaceRecognContract;
import com.ixlavia.vocational.mvp.model.FaceRecognModel;

import dagger.Binds;
import dagger.Module;

/**
 * Never instantiated. FaceRecognModel must itself be obtainable from the graph.
 */
@Module
public abstract class FaceRecognModule {

    /**
     * Dagger supplies FaceRecognModel wherever FaceRecognContract.Model is injected.
     */
    @Binds
    abstract FaceRecognContract.Model bindFaceRecognModel(FaceRecognModel model);
}
