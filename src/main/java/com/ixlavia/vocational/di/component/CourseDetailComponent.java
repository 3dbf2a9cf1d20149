/*
 * Dagger graph for CourseDetailActivity: build() joins CourseDetailModule with the app-wide
 * AppComponent, and inject() fills the activity's fields.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.CourseDetailModule;
import com.ixlavia.vocational.mvp.contract.CourseDetailContract;
import com.ixlavia.vocational.mvp.ui.activity.CourseDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CourseDetailModule.class, dependencies = AppComponent.class)
public interface CourseDetailComponent {
    void inject(CourseDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable for the module's providers; build() fails unless
         * appComponent() was also called.
         */
        @BindsInstance
        Builder view(CourseDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        CourseDetailComponent build();
    }
}
