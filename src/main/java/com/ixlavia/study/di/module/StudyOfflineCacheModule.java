/*
 * Binds StudyOfflineCacheContract.Model to StudyOfflineCacheModel, so Dagger injects that model
 * wherever the interface is requested.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyOfflineCacheContract;
import com.ixlavia.study.mvp.model.StudyOfflineCacheModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyOfflineCacheModule {

    @Binds
    abstract StudyOfflineCacheContract.Model bindStudyOfflineCacheModel(StudyOfflineCacheModel model);
}
