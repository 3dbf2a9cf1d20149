/*
 * Maps StudyDiscussionMyReplyContract.Model to StudyDiscussionMyReplyModel; requests for the
 * interface get the concrete model Dagger builds.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyDiscussionMyReplyContract;
import com.ixlavia.study.mvp.model.StudyDiscussionMyReplyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyDiscussionMyReplyModule {

    @Binds
    abstract StudyDiscussionMyReplyContract.Model bindStudyDiscussionMyReplyModel(StudyDiscussionMyReplyModel model);
}
