/*
 * Binds the StudyCourseItemContract.Model interface to StudyCourseItemModel; Dagger creates the
 * model and supplies it wherever the interface is injected.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyCourseItemContract;
import com.ixlavia.study.mvp.model.StudyCourseItemModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyCourseItemModule {

    @Binds
    abstract StudyCourseItemContract.Model bindStudyCourseItemModel(StudyCourseItemModel model);
}
