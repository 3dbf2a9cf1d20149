/*
 * Activity-scoped Dagger component that injects SnsCourseGroupMemberActivity from
 * SnsCourseGroupMemberModule and the app-wide AppComponent, and is created through its builder.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsCourseGroupMemberModule;
import com.ixlavia.community.mvp.contract.SnsCourseGroupMemberContract;
import com.ixlavia.community.mvp.ui.activity.SnsCourseGroupMemberActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SnsCourseGroupMemberModule.class)
public interface SnsCourseGroupMemberComponent {
    void inject(SnsCourseGroupMemberActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view instance into the graph for SnsCourseGroupMemberContract.View;
         * Dagger's build refuses to proceed unless this and appComponent were both supplied.
         */
        @BindsInstance
        Builder view(SnsCourseGroupMemberContract.View view);

        Builder appComponent(AppComponent appComponent);

        SnsCourseGroupMemberComponent build();
    }
}
