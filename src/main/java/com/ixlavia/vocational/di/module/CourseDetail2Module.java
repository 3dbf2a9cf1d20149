/*
 * Contributes a single interface binding to whichever Dagger component includes this module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.CourseDetail2Contract;
import com.ixlavia.vocational.mvp.model.CourseDetail2Model;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger never creates this abstract module. CourseDetail2Model must be providable by the graph.
 */
@Module
public abstract class CourseDetail2Module {

    /**
     * Dagger supplies CourseDetail2Model wherever CourseDetail2Contract.Model is injected.
     */
    @Binds
    abstract CourseDetail2Contract.Model bindCourseDetail2Model(CourseDetail2Model model);
}
