/*
 * Binds StudyVideoTopicContract.Model to StudyVideoTopicModel, so StudyVideoTopicComponent injects
 * that model wherever the interface is requested.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyVideoTopicContract;
import com.ixlavia.study.mvp.model.StudyVideoTopicModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyVideoTopicModule {

    @Binds
    abstract StudyVideoTopicContract.Model bindStudyVideoTopicModel(StudyVideoTopicModel model);
}
