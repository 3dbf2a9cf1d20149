/*
 * Dagger graph at activity scope for PerfectSuccessActivity. Bindings come from
 * PerfectSuccessModule plus AppComponent, and inject() sets the activity's @Inject fields.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.PerfectSuccessModule;
import com.ixlavia.timetable.mvp.contract.PerfectSuccessContract;
import com.ixlavia.timetable.mvp.ui.activity.PerfectSuccessActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PerfectSuccessModule.class, dependencies = AppComponent.class)
public interface PerfectSuccessComponent {
    void inject(PerfectSuccessActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The supplied view is bound into the graph as-is; build() requires both builder setters
         * to have been called.
         */
        @BindsInstance
        Builder view(PerfectSuccessContract.View view);

        Builder appComponent(AppComponent appComponent);

        PerfectSuccessComponent build();
    }
}
