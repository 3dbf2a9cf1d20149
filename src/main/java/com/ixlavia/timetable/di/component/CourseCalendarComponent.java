/*
 * Dagger graph at activity scope for CourseCalendarActivity. Bindings come from
 * CourseCalendarModule and from what AppComponent exposes, and inject() fills the activity's
 * @Inject members.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.CourseCalendarModule;
import com.ixlavia.timetable.mvp.contract.CourseCalendarContract;
import com.ixlavia.timetable.mvp.ui.activity.CourseCalendarActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 描述：课程表主要的
 */
@ActivityScope
@Component(modules = CourseCalendarModule.class, dependencies = AppComponent.class)
public interface CourseCalendarComponent {
    void inject(CourseCalendarActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view directly into the graph; build() fails unless both view and
         * appComponent have been supplied.
         */
        @BindsInstance
        Builder view(CourseCalendarContract.View view);

        Builder appComponent(AppComponent appComponent);

        CourseCalendarComponent build();
    }
}
