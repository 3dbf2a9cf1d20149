/*
 * Binds StudyDiscussionMyCommentContract.Model to StudyDiscussionMyCommentModel, so Dagger
 * constructs that model and injects it wherever the interface is requested.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyDiscussionMyCommentContract;
import com.ixlavia.study.mvp.model.StudyDiscussionMyCommentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyDiscussionMyCommentModule {

    @Binds
    abstract StudyDiscussionMyCommentContract.Model bindStudyDiscussionMyCommentModel(StudyDiscussionMyCommentModel model);
}
