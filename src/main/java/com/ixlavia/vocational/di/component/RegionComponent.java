/*
 * Dagger implements this component so RegionActivity can be injected from RegionModule, the
 * builder's view and AppComponent.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.RegionModule;
import com.ixlavia.vocational.mvp.contract.RegionContract;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the region picker, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = RegionModule.class, dependencies = AppComponent.class)
public interface RegionComponent {
    /**
     * Fills members in place.
     */
    void inject(RegionActivity activity);

    /**
     * Both setters must be called before build, or build throws IllegalStateException.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RegionContract.View view);

        Builder appComponent(AppComponent appComponent);

        RegionComponent build();
    }
}
