/*
 * Dagger graph at activity scope for CourseHomePageActivity. Bindings come from
 * CourseHomePageModule and AppComponent, and inject() sets the activity's @Inject members.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.CourseHomePageModule;
import com.ixlavia.timetable.mvp.contract.CourseHomePageContract;
import com.ixlavia.timetable.mvp.ui.activity.CourseHomePageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CourseHomePageModule.class, dependencies = AppComponent.class)
public interface CourseHomePageComponent {
    void inject(CourseHomePageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the passed view available to the module's providers; both builder setters must be
         * called before build().
         */
        @BindsInstance
        Builder view(CourseHomePageContract.View view);

        Builder appComponent(AppComponent appComponent);

        CourseHomePageComponent build();
    }
}
