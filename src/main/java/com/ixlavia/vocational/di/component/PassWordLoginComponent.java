/*
 * Generated by Dagger. PassWordLoginActivity gets its @Inject members from PassWordLoginModule's
 * bindings, the bound view and the objects AppComponent exposes.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.PassWordLoginModule;
import com.ixlavia.vocational.mvp.contract.PassWordLoginContract;
import com.ixlavia.vocational.mvp.ui.activity.PassWordLoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the password login screen, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = PassWordLoginModule.class, dependencies = AppComponent.class)
public interface PassWordLoginComponent {
    /**
     * Call after build, before the activity uses any injected member.
     */
    void inject(PassWordLoginActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PassWordLoginContract.View view);

        /**
         * Required. Only objects that AppComponent exposes through its own methods reach this
         * graph.
         */
        Builder appComponent(AppComponent appComponent);

        PassWordLoginComponent build();
    }
}
