/*
 * Built per SetPassWordActivity: set the view and AppComponent, call build, then inject the
 * activity. Dagger writes the implementation.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.SetPassWordModule;
import com.ixlavia.vocational.mvp.contract.SetPassWordContract;
import com.ixlavia.vocational.mvp.ui.activity.SetPassWordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the set-password screen, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = SetPassWordModule.class, dependencies = AppComponent.class)
public interface SetPassWordComponent {
    void inject(SetPassWordActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Passing null for the view throws, since the parameter is not marked nullable.
         */
        @BindsInstance
        Builder view(SetPassWordContract.View view);

        Builder appComponent(AppComponent appComponent);

        SetPassWordComponent build();
    }
}
