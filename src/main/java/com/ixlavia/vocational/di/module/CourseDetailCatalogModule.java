/*
 * Contributes a single interface-to-implementation binding to whichever Dagger component includes
 * this module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.CourseDetailCatalogContract;
import com.ixlavia.vocational.mvp.model.CourseDetailCatalogModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger never creates this abstract module. CourseDetailCatalogModel must be providable by the
 * graph.
 */
@Module
public abstract class CourseDetailCatalogModule {

    /**
     * Dagger supplies CourseDetailCatalogModel wherever CourseDetailCatalogContract.Model is injected.
     */
    @Binds
    abstract CourseDetailCatalogContract.Model bindCourseDetailCatalogModel(CourseDetailCatalogModel model);
}
