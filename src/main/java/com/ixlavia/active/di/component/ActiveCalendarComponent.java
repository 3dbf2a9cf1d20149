/*
 * Defines the dependency graph for ActiveCalendarFragment. The builder takes the fragment's view
 * and the shared AppComponent, ActiveCalendarModule binds the model, and inject fills the
 * fragment's @Inject members.
 */
package com.ixlavia.active.di.component;

import com.ixlavia.active.di.module.ActiveCalendarModule;
import com.ixlavia.active.mvp.contract.ActiveCalendarContract;
import com.ixlavia.active.mvp.ui.fragment.ActiveCalendarFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ActiveCalendarModule.class, dependencies = AppComponent.class)
public interface ActiveCalendarComponent {
    void inject(ActiveCalendarFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Anything inside this graph that requests ActiveCalendarContract.View receives this exact
         * object.
         */
        @BindsInstance
        Builder view(ActiveCalendarContract.View view);

        Builder appComponent(AppComponent appComponent);

        ActiveCalendarComponent build();
    }

}
