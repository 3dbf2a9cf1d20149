/*
 * Declares, through an abstract @Binds method, that Dagger should hand out CourseIntroductionModel
 * whenever CourseIntroductionContract.Model is injected.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.CourseIntroductionContract;
import com.ixlavia.timetable.mvp.model.CourseIntroductionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CourseIntroductionModule {

    @Binds
    abstract CourseIntroductionContract.Model bindCourseIntroductionModel(CourseIntroductionModel model);
}
