/*
 * Dagger graph at fragment scope for PerfectSignFragment. It joins PerfectSignModule with the
 * app-wide AppComponent, and inject() populates the fragment's @Inject members. Builder return
 * types are written in qualified form, which names the same nested Builder.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.PerfectSignModule;
import com.ixlavia.timetable.mvp.contract.PerfectSignContract;
import com.ixlavia.timetable.mvp.ui.fragment.PerfectSignFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = PerfectSignModule.class, dependencies = AppComponent.class)
public interface PerfectSignComponent {
        void inject(PerfectSignFragment fragment);

        @Component.Builder
        interface Builder {
            /**
             * Binds the view instance directly; build() fails unless both view and appComponent
             * have been supplied.
             */
            @BindsInstance
            PerfectSignComponent.Builder view(PerfectSignContract.View view);

            PerfectSignComponent.Builder appComponent(AppComponent appComponent);

            PerfectSignComponent build();
        }
    }
