/*
 * Contributes a single interface binding to any Dagger component that includes this module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.CourseDetailContract;
import com.ixlavia.vocational.mvp.model.CourseDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger never creates this abstract module. CourseDetailModel must be providable by the graph.
 */
@Module
public abstract class CourseDetailModule {

    /**
     * Dagger supplies CourseDetailModel wherever CourseDetailContract.Model is injected.
     */
    @Binds
    abstract CourseDetailContract.Model bindCourseDetailModel(CourseDetailModel model);
}
