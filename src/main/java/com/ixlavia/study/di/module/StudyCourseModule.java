/*
 * Maps StudyCourseContract.Model onto StudyCourseModel, so Dagger injects that concrete model
 * wherever the interface is requested.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyCourseContract;
import com.ixlavia.study.mvp.model.StudyCourseModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyCourseModule {

    @Binds
    abstract StudyCourseContract.Model bindStudyCourseModel(StudyCourseModel model);
}
