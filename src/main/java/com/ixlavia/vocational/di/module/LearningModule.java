/*
 * Dagger module that binds LearningModel as the object injected for any LearningContract.Model
 * dependency.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.LearningContract;
import com.ixlavia.vocational.mvp.model.LearningModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建LearningModule的抽象类
public abstract class LearningModule {

    @Binds
    abstract LearningContract.Model bindLearningModel(LearningModel model);
}
