/*
 * Lets Dagger satisfy every CourseHomePageContract.Model dependency with a CourseHomePageModel,
 * which Dagger must itself be able to construct.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.CourseHomePageContract;
import com.ixlavia.timetable.mvp.model.CourseHomePageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CourseHomePageModule {

    @Binds
    abstract CourseHomePageContract.Model bindCourseHomePageModel(CourseHomePageModel model);
}
