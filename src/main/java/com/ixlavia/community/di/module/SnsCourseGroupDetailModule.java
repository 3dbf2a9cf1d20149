/*
 * Binds the course group detail Model contract to SnsCourseGroupDetailModel, so Dagger supplies
 * that class wherever the contract type is injected.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsCourseGroupDetailContract;
import com.ixlavia.community.mvp.model.SnsCourseGroupDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * 课程圈子详情
 */
@Module
public abstract class SnsCourseGroupDetailModule {
    @Binds
    abstract SnsCourseGroupDetailContract.Model bindSnsCourseGroupDetailModel(SnsCourseGroupDetailModel model);
}
