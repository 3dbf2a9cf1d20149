/*
 * Dagger generates this graph. Its activity-scoped bindings live only as long as one built
 * instance, so each new build yields fresh scoped objects.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.RegisterModule;
import com.ixlavia.vocational.mvp.contract.RegisterContract;
import com.ixlavia.vocational.mvp.ui.activity.RegisterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the registration screen, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view here lets any class in this graph receive the RegisterContract.View by
         * injection.
         */
        @BindsInstance
        Builder view(RegisterContract.View view);

        Builder appComponent(AppComponent appComponent);

        RegisterComponent build();
    }
}
