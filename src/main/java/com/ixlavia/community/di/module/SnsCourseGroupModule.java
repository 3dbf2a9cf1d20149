/*
 * Binds the course group Model contract to SnsCourseGroupModel, so Dagger hands out that class
 * wherever the contract is requested.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsCourseGroupContract;
import com.ixlavia.community.mvp.model.SnsCourseGroupModel;

import dagger.Binds;
import dagger.Module;

/**
 * 课程圈子（课程组）
 */
@Module
public abstract class SnsCourseGroupModule {

    @Binds
    abstract SnsCourseGroupContract.Model bindSnsCourseGroupModel(SnsCourseGroupModel model);
}
