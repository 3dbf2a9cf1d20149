/*
 * Dagger graph for CourseDetailRankFragment: build() joins CourseDetailRankModule with the
 * app-wide AppComponent, and inject() fills the fragment's fields; scoped bindings live as long as
 * one built component.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.CourseDetailRankModule;
import com.ixlavia.vocational.mvp.contract.CourseDetailRankContract;
import com.ixlavia.vocational.mvp.ui.fragment.CourseDetailRankFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CourseDetailRankModule.class, dependencies = AppComponent.class)
public interface CourseDetailRankComponent {
    void inject(CourseDetailRankFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable for the module's providers; build() fails unless
         * appComponent() was also called.
         */
        @BindsInstance
        Builder view(CourseDetailRankContract.View view);

        Builder appComponent(AppComponent appComponent);

        CourseDetailRankComponent build();
    }
}
