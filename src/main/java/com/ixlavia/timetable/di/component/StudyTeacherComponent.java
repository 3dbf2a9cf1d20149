/*
 * Dagger graph at activity scope for StudyTeacherActivity. Bindings come from StudyTeacherModule
 * plus AppComponent, and inject() fills the activity's @Inject members.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.StudyTeacherModule;
import com.ixlavia.timetable.mvp.contract.StudyTeacherContract;
import com.ixlavia.timetable.mvp.ui.activity.StudyTeacherActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyTeacherModule.class, dependencies = AppComponent.class)
public interface StudyTeacherComponent {
    void inject(StudyTeacherActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable; build() fails unless view and appComponent have both
         * been supplied.
         */
        @BindsInstance
        Builder view(StudyTeacherContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyTeacherComponent build();
    }
}
