/*
 * Makes Dagger supply a FindTeacherModel wherever FindTeacherContract.Model is needed, which
 * requires FindTeacherModel to be buildable by Dagger.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.FindTeacherContract;
import com.ixlavia.timetable.mvp.model.FindTeacherModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FindTeacherModule {

    @Binds
    abstract FindTeacherContract.Model bindFindTeacherModel(FindTeacherModel model);
}
