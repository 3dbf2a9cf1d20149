/*
 * Maps the StudyAskContract.Model interface onto StudyAskModel, which Dagger constructs and
 * supplies wherever that interface is injected.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyAskContract;
import com.ixlavia.study.mvp.model.StudyAskModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyAskModule {

    @Binds
    abstract StudyAskContract.Model bindStudyAskModel(StudyAskModel model);
}
