/*
 * Dagger creates this component from SettingModule and AppComponent. Activity-scoped bindings are
 * cached once per built instance and go away with it.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.SettingModule;
import com.ixlavia.vocational.mvp.contract.SettingContract;
import com.ixlavia.vocational.mvp.ui.activity.SettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the settings screen, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {
    /**
     * Call after build.
     */
    void inject(SettingActivity activity);

    /**
     * The generated builder requires both the view and AppComponent before build succeeds.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SettingContract.View view);

        Builder appComponent(AppComponent appComponent);

        SettingComponent build();
    }
}
