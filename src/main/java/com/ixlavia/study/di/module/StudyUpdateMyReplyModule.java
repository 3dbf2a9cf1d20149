/*
 * Maps StudyUpdateMyReplyContract.Model to StudyUpdateMyReplyModel for
 * StudyUpdateMyReplyComponent, which installs this module and injects that model for the
 * interface.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyUpdateMyReplyContract;
import com.ixlavia.study.mvp.model.StudyUpdateMyReplyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyUpdateMyReplyModule {

    @Binds
    abstract StudyUpdateMyReplyContract.Model bindStudyUpdateMyReplyModel(StudyUpdateMyReplyModel model);
}
