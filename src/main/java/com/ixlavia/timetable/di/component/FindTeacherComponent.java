/*
 * Dagger graph at activity scope for FindTeacherActivity. FindTeacherModule and AppComponent
 * supply its bindings, and inject() fills the activity's @Inject fields.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.FindTeacherModule;
import com.ixlavia.timetable.mvp.contract.FindTeacherContract;
import com.ixlavia.timetable.mvp.ui.activity.FindTeacherActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FindTeacherModule.class, dependencies = AppComponent.class)
public interface FindTeacherComponent {
    void inject(FindTeacherActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound directly; build() requires both view and appComponent to have been
         * set.
         */
        @BindsInstance
        Builder view(FindTeacherContract.View view);

        Builder appComponent(AppComponent appComponent);

        FindTeacherComponent build();
    }
}
