/*
 * Tells Dagger to supply StudyDiscussionModel for StudyDiscussionContract.Model in any component
 * that installs this module.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyDiscussionContract;
import com.ixlavia.study.mvp.model.StudyDiscussionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyDiscussionModule {

    @Binds
    abstract StudyDiscussionContract.Model bindStudyDiscussionModel(StudyDiscussionModel model);
}
