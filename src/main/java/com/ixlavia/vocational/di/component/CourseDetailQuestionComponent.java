/*
 * Dagger graph for CourseDetailQuestionFragment: build() joins CourseDetailQuestionModule with the
 * app-wide AppComponent, and inject() fills the fragment's fields; scoped bindings live as long as
 * one built component.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.CourseDetailQuestionModule;
import com.ixlavia.vocational.mvp.contract.CourseDetailQuestionContract;
import com.ixlavia.vocational.mvp.ui.fragment.CourseDetailQuestionFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CourseDetailQuestionModule.class, dependencies = AppComponent.class)
public interface CourseDetailQuestionComponent {
    void inject(CourseDetailQuestionFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable for the module's providers; build() fails unless
         * appComponent() was also called.
         */
        @BindsInstance
        Builder view(CourseDetailQuestionContract.View view);

        Builder appComponent(AppComponent appComponent);

        CourseDetailQuestionComponent build();
    }
}
