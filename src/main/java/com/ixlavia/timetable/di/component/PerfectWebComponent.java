/*
 * Dagger graph at activity scope for PerfectWebActivity. PerfectWebModule and AppComponent supply
 * its bindings, and inject() fills the activity's @Inject members.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.PerfectWebModule;
import com.ixlavia.timetable.mvp.contract.PerfectWebContract;
import com.ixlavia.timetable.mvp.ui.activity.PerfectWebActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PerfectWebModule.class, dependencies = AppComponent.class)
public interface PerfectWebComponent {
    void inject(PerfectWebActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view for the module to use; build() fails unless view and
         * appComponent have both been set.
         */
        @BindsInstance
        Builder view(PerfectWebContract.View view);

        Builder appComponent(AppComponent appComponent);

        PerfectWebComponent build();
    }
}
