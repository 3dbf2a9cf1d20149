/*
 * Dagger graph at fragment scope for CourseIntroductionFragment. Bindings come from
 * CourseIntroductionModule plus AppComponent, and inject() populates the fragment's @Inject
 * members.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.CourseIntroductionModule;
import com.ixlavia.timetable.mvp.contract.CourseIntroductionContract;
import com.ixlavia.timetable.mvp.ui.fragment.CourseIntroductionFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CourseIntroductionModule.class, dependencies = AppComponent.class)
public interface CourseIntroductionComponent {
    void inject(CourseIntroductionFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view into the graph for the module to use; build() fails unless both
         * setters have been called.
         */
        @BindsInstance
        Builder view(CourseIntroductionContract.View view);

        Builder appComponent(AppComponent appComponent);

        CourseIntroductionComponent build();
    }
}
