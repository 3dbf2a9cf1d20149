/*
 * Dagger graph at fragment scope for CourseCatalogueFragment. It combines CourseCatalogueModule
 * with the app-wide AppComponent, and inject() populates the fragment's @Inject fields.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.CourseCatalogueModule;
import com.ixlavia.timetable.mvp.contract.CourseCatalogueContract;
import com.ixlavia.timetable.mvp.ui.fragment.CourseCatalogueFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 描述：课程目录
 */
@FragmentScope
@Component(modules = CourseCatalogueModule.class, dependencies = AppComponent.class)
public interface CourseCatalogueComponent {
    void inject(CourseCatalogueFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The supplied view becomes an injectable binding; build() fails unless both view and
         * appComponent have been set.
         */
        @BindsInstance
        Builder view(CourseCatalogueContract.View view);

        Builder appComponent(AppComponent appComponent);

        CourseCatalogueComponent build();
    }
}
