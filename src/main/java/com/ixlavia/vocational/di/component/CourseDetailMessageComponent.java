/*
 * Dagger graph for CourseDetailMessageFragment: build() joins CourseDetailMessageModule with the
 * app-wide AppComponent, and inject() fills the fragment's fields; scoped bindings live as long as
 * one built component.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.CourseDetailMessageModule;
import com.ixlavia.vocational.mvp.contract.CourseDetailMessageContract;
import com.ixlavia.vocational.mvp.ui.fragment.CourseDetailMessageFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CourseDetailMessageModule.class, dependencies = AppComponent.class)
public interface CourseDetailMessageComponent {
    void inject(CourseDetailMessageFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable for the module's providers; build() fails unless
         * appComponent() was also called.
         */
        @BindsInstance
        Builder view(CourseDetailMessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        CourseDetailMessageComponent build();
    }
}
