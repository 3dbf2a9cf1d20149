/*
 * Activity-scoped Dagger component that injects SnsCourseGroupActivity from SnsCourseGroupModule
 * and the app-wide AppComponent, and is created through the builder below.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsCourseGroupModule;
import com.ixlavia.community.mvp.contract.SnsCourseGroupContract;
import com.ixlavia.community.mvp.ui.activity.SnsCourseGroupActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SnsCourseGroupModule.class)
public interface SnsCourseGroupComponent {
    void inject(SnsCourseGroupActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view straight into the graph, so anything needing
         * SnsCourseGroupContract.View gets this instance; build needs both view and appComponent
         * set.
         */
        @BindsInstance
        Builder view(SnsCourseGroupContract.View view);

        Builder appComponent(AppComponent appComponent);

        SnsCourseGroupComponent build();
    }
}
