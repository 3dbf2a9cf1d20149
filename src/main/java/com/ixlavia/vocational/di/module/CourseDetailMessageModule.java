/*
 * Adds one interface-to-implementation binding to any Dagger component that lists this module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.CourseDetailMessageContract;
import com.ixlavia.vocational.mvp.model.CourseDetailMessageModel;

import dagger.Binds;
import dagger.Module;

/**
 * Never instantiated. CourseDetailMessageModel must itself be obtainable from the graph.
 */
@Module
public abstract class CourseDetailMessageModule {

    /**
     * Dagger supplies CourseDetailMessageModel wherever CourseDetailMessageContract.Model is injected.
     */
    @Binds
    abstract CourseDetailMessageContract.Model bindCourseDetailMessageModel(CourseDetailMessageModel model);
}
