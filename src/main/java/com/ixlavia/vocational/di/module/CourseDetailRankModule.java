/*
 * Contributes a single interface-to-implementation binding to whichever Dagger component includes
 * it.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.CourseDetailRankContract;
import com.ixlavia.vocational.mvp.model.CourseDetailRankModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger never creates this abstract module. CourseDetailRankModel must be providable by the
 * graph.
 */
@Module
public abstract class CourseDetailRankModule {

    /**
     * Dagger supplies CourseDetailRankModel wherever CourseDetailRankContract.Model is injected.
     */
    @Binds
    abstract CourseDetailRankContract.Model bindCourseDetailRankModel(CourseDetailRankModel model);
}
