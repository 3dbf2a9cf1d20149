/*
 * Tells Dagger, through StudyVideoTopicsComponent which installs this module, to supply
 * StudyVideoTopicsModel wherever StudyVideoTopicsContract.Model is injected.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyVideoTopicsContract;
import com.ixlavia.study.mvp.model.StudyVideoTopicsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyVideoTopicsModule {

    @Binds
    abstract StudyVideoTopicsContract.Model bindStudyVideoTopicsModel(StudyVideoTopicsModel model);
}
