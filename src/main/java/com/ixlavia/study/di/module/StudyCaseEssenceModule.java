/*
 * Tells Dagger to supply StudyCaseEssenceModel whenever StudyCaseEssenceContract.Model is
 * requested, with no extra provider code needed.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyCaseEssenceContract;
import com.ixlavia.study.mvp.model.StudyCaseEssenceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyCaseEssenceModule {

    @Binds
    abstract StudyCaseEssenceContract.Model bindStudyCaseEssenceModel(StudyCaseEssenceModel model);
}
