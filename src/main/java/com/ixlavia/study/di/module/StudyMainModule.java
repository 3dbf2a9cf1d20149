/*
 * Tells Dagger to supply StudyMainModel whenever StudyMainContract.Model is injected, keeping
 * callers tied to the interface.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyMainContract;
import com.ixlavia.study.mvp.model.StudyMainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyMainModule {

    @Binds
    abstract StudyMainContract.Model bindStudyMainModel(StudyMainModel model);
}
