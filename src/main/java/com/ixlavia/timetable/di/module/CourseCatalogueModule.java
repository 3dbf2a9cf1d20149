/*
 * Binds CourseCatalogueContract.Model to CourseCatalogueModel, so Dagger injects that
 * implementation wherever the contract's Model interface is requested.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.CourseCatalogueContract;
import com.ixlavia.timetable.mvp.model.CourseCatalogueModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CourseCatalogueModule {

    @Binds
    abstract CourseCatalogueContract.Model bindCourseCatalogueModel(CourseCatalogueModel model);
}
