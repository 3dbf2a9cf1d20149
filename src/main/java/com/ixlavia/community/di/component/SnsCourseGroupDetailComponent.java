/*
 * Activity-scoped Dagger component that injects SnsCourseGroupDetailActivity from
 * SnsCourseGroupDetailModule and the app-wide AppComponent, and is created through its builder.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsCourseGroupDetailModule;
import com.ixlavia.community.mvp.contract.SnsCourseGroupDetailContract;
import com.ixlavia.community.mvp.ui.activity.SnsCourseGroupDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SnsCourseGroupDetailModule.class)
public interface SnsCourseGroupDetailComponent {
    void inject(SnsCourseGroupDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view instance into the graph for SnsCourseGroupDetailContract.View;
         * Dagger's build refuses to proceed unless this and appComponent were both supplied.
         */
        @BindsInstance
        Builder view(SnsCourseGroupDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        SnsCourseGroupDetailComponent build();
    }
}
