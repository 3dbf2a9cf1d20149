/*
 * Binds StudyShareResourceContract.Model to StudyShareResourceModel, so Dagger hands that model to
 * anything requesting the interface.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyShareResourceContract;
import com.ixlavia.study.mvp.model.StudyShareResourceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyShareResourceModule {

    @Binds
    abstract StudyShareResourceContract.Model bindStudyShareResourceModel(StudyShareResourceModel model);
}
