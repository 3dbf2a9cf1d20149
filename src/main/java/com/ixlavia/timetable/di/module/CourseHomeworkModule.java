/*
 * Maps the CourseHomeworkContract.Model interface to CourseHomeworkModel for Dagger, with no
 * provider body, since @Binds only aliases types.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.CourseHomeworkContract;
import com.ixlavia.timetable.mvp.model.CourseHomeworkModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CourseHomeworkModule {

    @Binds
    abstract CourseHomeworkContract.Model bindCourseHomeworkModel(CourseHomeworkModel model);
}
