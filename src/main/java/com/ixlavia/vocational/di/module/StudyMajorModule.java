/*
 * Dagger module that binds StudyMajorModel as the implementation supplied whenever a
 * StudyMajorContract.Model dependency is injected, without a provider method.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.StudyMajorContract;
import com.ixlavia.vocational.mvp.model.StudyMajorModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建StudyMajorModule的抽象类
public abstract class StudyMajorModule {

    @Binds
    abstract StudyMajorContract.Model bindStudyMajorModel(StudyMajorModel model);
}
