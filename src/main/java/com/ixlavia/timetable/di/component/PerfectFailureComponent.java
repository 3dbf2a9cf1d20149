/*
 * Dagger graph at activity scope for PerfectFailureActivity. Bindings come from
 * PerfectFailureModule and AppComponent, and inject() sets the activity's @Inject members.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.PerfectFailureModule;
import com.ixlavia.timetable.mvp.contract.PerfectFailureContract;
import com.ixlavia.timetable.mvp.ui.activity.PerfectFailureActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PerfectFailureModule.class, dependencies = AppComponent.class)
public interface PerfectFailureComponent {
    void inject(PerfectFailureActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the supplied view into the graph as a binding; build() fails unless both view and
         * appComponent have been given.
         */
        @BindsInstance
        Builder view(PerfectFailureContract.View view);

        Builder appComponent(AppComponent appComponent);

        PerfectFailureComponent build();
    }
}
