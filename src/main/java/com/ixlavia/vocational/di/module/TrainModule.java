/*
 * Dagger module binding TrainModel as the implementation supplied whenever a TrainContract.Model
 * dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.TrainContract;
import com.ixlavia.vocational.mvp.model.TrainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TrainModule {

    @Binds
    abstract TrainContract.Model bindTrainModel(TrainModel model);
}
