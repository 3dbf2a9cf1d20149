/*
 * Dagger graph at fragment scope for PerfectInfoFragment. PerfectInfoModule and AppComponent
 * provide its objects, and inject() fills the fragment's @Inject fields.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.PerfectInfoModule;
import com.ixlavia.timetable.mvp.contract.PerfectInfoContract;
import com.ixlavia.timetable.mvp.ui.fragment.PerfectInfoFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 描述：完善信息
 */
@FragmentScope
@Component(modules = PerfectInfoModule.class, dependencies = AppComponent.class)
public interface PerfectInfoComponent {
    void inject(PerfectInfoFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The passed view becomes injectable for the module's providers; both setters must run
         * before build().
         */
        @BindsInstance
        Builder view(PerfectInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        PerfectInfoComponent build();
    }
}
