/*
 * Binds StudyExamFileContract.Model to StudyExamFileModel, so Dagger supplies that model wherever
 * the interface is injected.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyExamFileContract;
import com.ixlavia.study.mvp.model.StudyExamFileModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyExamFileModule {

    @Binds
    abstract StudyExamFileContract.Model bindStudyExamFileModel(StudyExamFileModel model);
}
