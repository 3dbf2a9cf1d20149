/*
 * Maps StudyEboardContract.Model to StudyEboardModel, so Dagger supplies that concrete model
 * wherever the interface is injected.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyEboardContract;
import com.ixlavia.study.mvp.model.StudyEboardModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyEboardModule {

    @Binds
    abstract StudyEboardContract.Model bindStudyEboardModel(StudyEboardModel model);
}
