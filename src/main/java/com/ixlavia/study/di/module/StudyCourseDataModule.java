/*
 * Tells Dagger that StudyCourseDataContract.Model is provided by StudyCourseDataModel, so injected
 * code sees only the interface.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyCourseDataContract;
import com.ixlavia.study.mvp.model.StudyCourseDataModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyCourseDataModule {

    @Binds
    abstract StudyCourseDataContract.Model bindStudyCourseDataModel(StudyCourseDataModel model);
}
