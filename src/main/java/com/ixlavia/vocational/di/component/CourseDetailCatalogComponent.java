/*
 * Dagger graph for CourseDetailCatalogFragment: build() joins CourseDetailCatalogModule with the
 * app-wide AppComponent, and inject() fills the fragment's fields; scoped bindings live as long as
 * one built component.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.CourseDetailCatalogModule;
import com.ixlavia.vocational.mvp.contract.CourseDetailCatalogContract;
import com.ixlavia.vocational.mvp.ui.fragment.CourseDetailCatalogFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CourseDetailCatalogModule.class, dependencies = AppComponent.class)
public interface CourseDetailCatalogComponent {
    void inject(CourseDetailCatalogFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable for the module's providers; build() fails unless
         * appComponent() was also called.
         */
        @BindsInstance
        Builder view(CourseDetailCatalogContract.View view);

        Builder appComponent(AppComponent appComponent);

        CourseDetailCatalogComponent build();
    }
}
