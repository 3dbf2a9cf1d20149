/*
 * Dagger component that supplies EnuoRegisterActivity's injected fields, drawing on
 * EnuoRegisterModule and the shared AppComponent.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.EnuoRegisterModule;
import com.ixlavia.vocational.mvp.contract.EnuoRegisterContract;
import com.ixlavia.vocational.mvp.ui.activity.EnuoRegisterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the Enuo registration screen, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = EnuoRegisterModule.class, dependencies = AppComponent.class)
public interface EnuoRegisterComponent {
    void inject(EnuoRegisterActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EnuoRegisterContract.View view);

        /**
         * Required: without it, build fails with IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * The view must also be set, and non-null, before this call.
         */
        EnuoRegisterComponent build();
    }
}
