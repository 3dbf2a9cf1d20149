/*
 * Dagger graph at activity scope for StudyCourseActivity. StudyCourseModule and AppComponent
 * provide its objects, and inject() sets the activity's @Inject members.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.StudyCourseModule;
import com.ixlavia.timetable.mvp.contract.StudyCourseContract;
import com.ixlavia.timetable.mvp.ui.activity.StudyCourseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyCourseModule.class, dependencies = AppComponent.class)
public interface StudyCourseComponent {
    void inject(StudyCourseActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view instance is bound directly into the graph; build() fails unless both setters
         * have been called.
         */
        @BindsInstance
        Builder view(StudyCourseContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyCourseComponent build();
    }
}
