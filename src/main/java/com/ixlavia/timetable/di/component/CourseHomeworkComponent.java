/*
 * Dagger graph at fragment scope for CourseHomeworkFragment. It merges CourseHomeworkModule with
 * AppComponent's exposed objects, and inject() fills the fragment's @Inject fields.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.CourseHomeworkModule;
import com.ixlavia.timetable.mvp.contract.CourseHomeworkContract;
import com.ixlavia.timetable.mvp.ui.fragment.CourseHomeworkFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CourseHomeworkModule.class, dependencies = AppComponent.class)
public interface CourseHomeworkComponent {
    void inject(CourseHomeworkFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view instance is bound as-is; build() fails unless view and appComponent have both
         * been provided.
         */
        @BindsInstance
        Builder view(CourseHomeworkContract.View view);

        Builder appComponent(AppComponent appComponent);

        CourseHomeworkComponent build();
    }
}
