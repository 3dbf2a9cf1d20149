/*
 * Dagger generates this component: a caller sets the view and AppComponent on the builder, calls
 * build, then inject. LoginActivity's @Inject members then come from LoginModule, the view and the
 * app graph.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.LoginModule;
import com.ixlavia.vocational.mvp.contract.LoginContract;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the SMS-code login screen, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
