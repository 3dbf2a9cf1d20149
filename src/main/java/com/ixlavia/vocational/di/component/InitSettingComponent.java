/*
 * Dagger component that injects InitSettingActivity from InitSettingModule and the shared
 * AppComponent.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.InitSettingModule;
import com.ixlavia.vocational.mvp.contract.InitSettingContract;
import com.ixlavia.vocational.mvp.ui.activity.InitSettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the profile completion screen, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = InitSettingModule.class, dependencies = AppComponent.class)
public interface InitSettingComponent {
    void inject(InitSettingActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(InitSettingContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException unless both view and appComponent were set first.
         */
        InitSettingComponent build();
    }
}
