/*
 * Binds StudyCaseEssenceDetailContract.Model to StudyCaseEssenceDetailModel, so Dagger supplies
 * that concrete model wherever the interface is injected.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyCaseEssenceDetailContract;
import com.ixlavia.study.mvp.model.StudyCaseEssenceDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyCaseEssenceDetailModule {

    @Binds
    abstract StudyCaseEssenceDetailContract.Model bindStudyCaseEssenceDetailModel(StudyCaseEssenceDetailModel model);
}
