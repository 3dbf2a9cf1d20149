/*
 * Dagger graph for CourseDetail3Activity: build() joins CourseDetail3Module with the app-wide
 * AppComponent, and inject() fills the activity's fields in activity scope.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.CourseDetail3Module;
import com.ixlavia.vocational.mvp.contract.CourseDetail3Contract;
import com.ixlavia.vocational.mvp.ui.activity.CourseDetail3Activity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CourseDetail3Module.class, dependencies = AppComponent.class)
public interface CourseDetail3Component {
    void inject(CourseDetail3Activity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable for the module's providers; build() fails unless
         * appComponent() was also called.
         */
        @BindsInstance
        Builder view(CourseDetail3Contract.View view);

        Builder appComponent(AppComponent appComponent);

        CourseDetail3Component build();
    }
}
