/*
 * Binds the course group member Model contract to SnsCourseGroupMemberModel, so Dagger injects
 * that class wherever the contract type is requested.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsCourseGroupMemberContract;
import com.ixlavia.community.mvp.model.SnsCourseGroupMemberModel;

import dagger.Binds;
import dagger.Module;

/**
 * 课程组成员
 */
@Module
public abstract class SnsCourseGroupMemberModule {

    @Binds
    abstract SnsCourseGroupMemberContract.Model bindSnsCourseGroupMemberModel(SnsCourseGroupMemberModel model);
}
