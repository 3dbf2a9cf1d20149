/*
 * Dagger component that fills EnuoMainActivity's injected fields from EnuoMainModule and the
 * app-wide AppComponent.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.EnuoMainModule;
import com.ixlavia.vocational.mvp.contract.EnuoMainContract;
import com.ixlavia.vocational.mvp.ui.activity.EnuoMainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the Enuo host, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = EnuoMainModule.class, dependencies = AppComponent.class)
public interface EnuoMainComponent {
    void inject(EnuoMainActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EnuoMainContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException unless both view and appComponent were set first.
         */
        EnuoMainComponent build();
    }
}
