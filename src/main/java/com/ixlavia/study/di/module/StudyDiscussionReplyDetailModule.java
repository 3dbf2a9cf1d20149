/*
 * Binds StudyDiscussionReplyDetailContract.Model to StudyDiscussionReplyDetailModel, whose
 * injectable constructor and activity scope give one shared model per activity-scoped component.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyDiscussionReplyDetailContract;
import com.ixlavia.study.mvp.model.StudyDiscussionReplyDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyDiscussionReplyDetailModule {

    @Binds
    abstract StudyDiscussionReplyDetailContract.Model bindStudyDiscussionReplyDetailModel(StudyDiscussionReplyDetailModel model);
}
