/*
 * Dagger component that fills ForgetPassWordActivity's injected fields from ForgetPassWordModule
 * and the app-wide AppComponent.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.ForgetPassWordModule;
import com.ixlavia.vocational.mvp.contract.ForgetPassWordContract;
import com.ixlavia.vocational.mvp.ui.activity.ForgetPassWordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the forgotten-password screen, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = ForgetPassWordModule.class, dependencies = AppComponent.class)
public interface ForgetPassWordComponent {
    void inject(ForgetPassWordActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ForgetPassWordContract.View view);

        /**
         * Supplies the app-wide dependencies; leaving it unset makes build throw
         * IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * The view must also have been set, and it cannot be null.
         */
        ForgetPassWordComponent build();
    }
}
