/*
 * Adds one interface-to-implementation binding to any Dagger component that lists this module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.CourseDetailQuestionContract;
import com.ixlavia.vocational.mvp.model.CourseDetailQuestionModel;

import dagger.Binds;
import dagger.Module;

/**
 * Never instantiated. CourseDetailQuestionModel must itself be obtainable from the graph.
 */
@Module
public abstract class CourseDetailQuestionModule {

    /**
     * Dagger supplies CourseDetailQuestionModel wherever CourseDetailQuestionContract.Model is injected.
     */
    @Binds
    abstract CourseDetailQuestionContract.Model bindCourseDetailQuestionModel(CourseDetailQuestionModel model);
}
