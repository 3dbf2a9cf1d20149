/*
 * Binds StudyReadContract.Model to StudyReadModel, so Dagger injects that model wherever the
 * interface is requested.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyReadContract;
import com.ixlavia.study.mvp.model.StudyReadModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyReadModule {

    @Binds
    abstract StudyReadContract.Model bindStudyReadModel(StudyReadModel model);
}
