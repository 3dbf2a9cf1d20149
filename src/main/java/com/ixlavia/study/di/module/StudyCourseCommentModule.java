/*
 * Lets Dagger answer requests for StudyCourseCommentContract.Model with StudyCourseCommentModel,
 * which it constructs for the component installing this module.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyCourseCommentContract;
import com.ixlavia.study.mvp.model.StudyCourseCommentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyCourseCommentModule {

    @Binds
    abstract StudyCourseCommentContract.Model bindStudyCourseCommentModel(StudyCourseCommentModel model);
}
