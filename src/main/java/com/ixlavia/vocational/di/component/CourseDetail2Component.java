/*
 * Dagger graph for CourseDetail2Activity: build() joins CourseDetail2Module with the app-wide
 * AppComponent, and inject() fills the activity's fields in activity scope.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.CourseDetail2Module;
import com.ixlavia.vocational.mvp.contract.CourseDetail2Contract;
import com.ixlavia.vocational.mvp.ui.activity.CourseDetail2Activity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CourseDetail2Module.class, dependencies = AppComponent.class)
public interface CourseDetail2Component {
    void inject(CourseDetail2Activity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable for the module's providers; build() fails unless
         * appComponent() was also called.
         */
        @BindsInstance
        Builder view(CourseDetail2Contract.View view);

        Builder appComponent(AppComponent appComponent);

        CourseDetail2Component build();
    }
}
