/*
 * Tells Dagger that any request for CourseCalendarContract.Model is filled by the
 * CourseCalendarModel instance Dagger itself can build.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.CourseCalendarContract;
import com.ixlavia.timetable.mvp.model.CourseCalendarModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CourseCalendarModule {

    @Binds
    abstract CourseCalendarContract.Model bindCourseCalendarModel(CourseCalendarModel model);
}
