/*
 * Tells Dagger to satisfy StudyNoticeIndexContract.Model with StudyNoticeIndexModel, which it
 * builds for the component that installs this module.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyNoticeIndexContract;
import com.ixlavia.study.mvp.model.StudyNoticeIndexModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyNoticeIndexModule {

    @Binds
    abstract StudyNoticeIndexContract.Model bindStudyNoticeIndexModel(StudyNoticeIndexModel model);
}
