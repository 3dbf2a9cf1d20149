/*
 * Adds one interface-to-implementation binding to any Dagger component that lists this module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.CourseDetail3Contract;
import com.ixlavia.vocational.mvp.model.CourseDetail3Model;

import dagger.Binds;
import dagger.Module;

/**
 * Never instantiated. CourseDetail3Model must itself be obtainable from the graph.
 */
@Module
public abstract class CourseDetail3Module {

    /**
     * Dagger supplies CourseDetail3Model wherever CourseDetail3Contract.Model is injected.
     */
    @Binds
    abstract CourseDetail3Contract.Model bindCourseDetail3Model(CourseDetail3Model model);
}
