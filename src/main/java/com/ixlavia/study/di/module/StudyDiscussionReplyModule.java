/*
 * Tells Dagger to satisfy StudyDiscussionReplyContract.Model with StudyDiscussionReplyModel
 * wherever this module is installed, keeping callers bound to the interface.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyDiscussionReplyContract;
import com.ixlavia.study.mvp.model.StudyDiscussionReplyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyDiscussionReplyModule {

    @Binds
    abstract StudyDiscussionReplyContract.Model bindStudyDiscussionReplyModel(StudyDiscussionReplyModel model);
}
